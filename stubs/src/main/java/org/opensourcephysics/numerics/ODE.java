package org.opensourcephysics.numerics;

/**
 * Stand-in for the library's ODE type, written from its callers.
 */
public interface ODE {
  /** The state, which solvers advance in place */
  double[] getState();

  void getRate(double[] state, double[] rate);
}
