package org.opensourcephysics.numerics;

/**
 * Stand-in for the library's event solver, written from its callers: with no events to look for, it
 * covers each step in internal steps of its solver, none longer than the internal step size.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private int errorCode = 0;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public double getIndependentVariableValue() {
    double[] state = solver.ode.getState();
    return state[state.length - 1];
  }

  public void initialize(double stepSize) {
    setStepSize(stepSize);
    setInternalStepSize(stepSize);
    reinitialize();
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double internalStepSize) { solver.internalStepSize = internalStepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  /** An explicit scheme keeps nothing between steps: only the error code starts again */
  public void reinitialize() { errorCode = 0; }

  public void userReinitialize() { reinitialize(); }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  /** One internal step */
  public double maxStep() {
    reinitialize();
    solver.internalStep(solver.internalStepSize);
    return solver.internalStepSize;
  }

  /** One step of the step size; none where it would need more than the maximum internal steps */
  public double step() {
    reinitialize();
    double steps = Math.ceil(stepSize / solver.internalStepSize - 1e-9);
    if (steps > maximumInternalSteps) {
      errorCode = 1;
      errorMessage = "A step of " + stepSize + " needs more than " + maximumInternalSteps + " internal steps";
      return 0;
    }
    for (int i = 0; i < steps; i++) solver.internalStep(stepSize / steps);
    return stepSize;
  }

  // This stand-in has no events, interpolation, error control or exceptions: no work for these
  public void removeAllEvents() { }
  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }
}
