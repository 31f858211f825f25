package org.opensourcephysics.numerics;

/**
 * Stand-in for the library's ODE of a model page, written from its callers.
 */
public interface EJSODE extends ODE {
  void initializeSolver();

  ODEInterpolatorEventSolver getEventSolver();

  void setSolverClass(Class<?> solverClass);

  /** The full class name of the solver that the name gives, or null for a name that gives none */
  String setSolverClass(String solverName);
}
