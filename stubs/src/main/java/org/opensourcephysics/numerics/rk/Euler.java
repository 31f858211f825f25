package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the library's solver, written from its callers: Euler's method, one stage.
 */
public class Euler extends ODESolverInterpolator {
  public Euler(ODE ode) {
    super(ode, new double[][] {{}}, new double[] {1});
  }
}
