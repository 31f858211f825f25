package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the library's solver, written from its callers: the Bogacki–Shampine tableau, third-
 * order weights.
 */
public class BogackiShampine23 extends ODESolverInterpolator {
  public BogackiShampine23(ODE ode) {
    super(ode, new double[][] {{}, {1 / 2.}, {0, 3 / 4.}, {2 / 9., 1 / 3., 4 / 9.}},
      new double[] {2 / 9., 1 / 3., 4 / 9., 0});
  }
}
