package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the library's solver, written from its callers: the classical fourth-order
 * Runge–Kutta tableau.
 */
public class RK4 extends ODESolverInterpolator {
  public RK4(ODE ode) {
    super(ode, new double[][] {{}, {1 / 2.}, {0, 1 / 2.}, {0, 0, 1}}, new double[] {1 / 6., 1 / 3., 1 / 3., 1 / 6.});
  }
}
