package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the library's panel element, written from its callers: its children in a row.
 */
public class ControlPanel extends ControlElement {
  @Override
  protected Component createComponent() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    return panel;
  }

  /** A panel follows no model value */
  @Override
  public void update() { }
}
