package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the library's view type, written from its callers.
 */
public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  /** Shows the model's current values */
  void update();
}
