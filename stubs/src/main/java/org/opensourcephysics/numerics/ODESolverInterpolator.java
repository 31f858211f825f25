package org.opensourcephysics.numerics;

/**
 * Stand-in for the library's solver type, written from its callers: an explicit Runge–Kutta scheme,
 * given by its Butcher tableau, that advances the ODE's state array in place. The state's last
 * entry is the independent variable, whose rate is 1.
 */
public abstract class ODESolverInterpolator {
  final ODE ode;
  private final double[][] a;
  private final double[] b;
  double internalStepSize;

  /** a[i] holds the stage's coefficients for the stages before it, b the weights of the stages */
  protected ODESolverInterpolator(ODE ode, double[][] a, double[] b) {
    this.ode = ode;
    this.a = a;
    this.b = b;
  }

  public double getInternalStepSize() { return internalStepSize; }

  void internalStep(double h) {
    double[] state = ode.getState();
    double[][] k = new double[b.length][state.length];
    double[] stage = new double[state.length];
    for (int i = 0; i < b.length; i++) {
      for (int n = 0; n < state.length; n++) {
        stage[n] = state[n];
        for (int j = 0; j < i; j++) stage[n] += h * a[i][j] * k[j][n];
      }
      ode.getRate(stage, k[i]);
    }
    for (int n = 0; n < state.length; n++)
      for (int i = 0; i < b.length; i++) state[n] += h * b[i] * k[i][n];
  }
}
