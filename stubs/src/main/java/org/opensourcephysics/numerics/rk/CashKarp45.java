package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the library's solver, written from its callers: the Cash–Karp tableau, fifth-order
 * weights.
 */
public class CashKarp45 extends ODESolverInterpolator {
  public CashKarp45(ODE ode) {
    super(ode, new double[][] {{}, {1 / 5.}, {3 / 40., 9 / 40.}, {3 / 10., -9 / 10., 6 / 5.},
      {-11 / 54., 5 / 2., -70 / 27., 35 / 27.},
      {1631 / 55296., 175 / 512., 575 / 13824., 44275 / 110592., 253 / 4096.}},
      new double[] {37 / 378., 0, 250 / 621., 125 / 594., 0, 512 / 1771.});
  }
}
