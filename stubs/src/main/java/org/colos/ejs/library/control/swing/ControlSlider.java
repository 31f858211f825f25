package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the library's slider element, written from its callers: it follows the number
 * "variable" between "minimum" and "maximum", and moving it sets the variable.
 */
public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;

  @Override
  protected Component createComponent() {
    JSlider slider = new JSlider(0, TICKS, 0);
    slider.addChangeListener(event -> userChanged(value(slider.getValue() / (double) TICKS), "action"));
    return slider;
  }

  /** The variable's value at a fraction of the way from minimum to maximum */
  private double value(double fraction) {
    double minimum = getDouble("minimum");
    return minimum + fraction * (getDouble("maximum") - minimum);
  }

  @Override
  public void update() {
    double minimum = getDouble("minimum");
    ((JSlider) getComponent()).setValue((int) Math.round((getDouble("variable") - minimum) / (getDouble("maximum") - minimum) * TICKS));
  }
}
