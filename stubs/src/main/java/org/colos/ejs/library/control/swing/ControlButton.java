package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the library's button element, written from its callers: it shows "image" and runs
 * "action" when pressed.
 */
public class ControlButton extends ControlElement {
  @Override
  protected Component createComponent() {
    JButton button = new JButton();
    button.addActionListener(event -> userChanged(null, state("action")));
    return button;
  }

  /** The property that the button's present state uses for what the name says */
  protected String state(String property) { return property; }

  @Override
  public void update() { ((JButton) getComponent()).setIcon(ResourceLoader.getImageIcon(getString(state("image")))); }
}
