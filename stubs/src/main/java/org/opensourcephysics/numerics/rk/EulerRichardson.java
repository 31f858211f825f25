package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the library's solver, written from its callers: the midpoint tableau, as one
 * Richardson step of Euler's method gives it.
 */
public class EulerRichardson extends ODESolverInterpolator {
  public EulerRichardson(ODE ode) {
    super(ode, new double[][] {{}, {1 / 2.}}, new double[] {0, 1});
  }
}
