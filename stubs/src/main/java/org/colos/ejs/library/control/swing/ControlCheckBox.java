package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the library's check box element, written from its callers: it shows "text" and
 * follows the boolean "variable"; a click sets the variable, then runs "action".
 */
public class ControlCheckBox extends ControlElement {
  @Override
  protected Component createComponent() {
    JCheckBox checkBox = new JCheckBox();
    checkBox.addActionListener(event -> userChanged(checkBox.isSelected(), "action"));
    return checkBox;
  }

  @Override
  public void update() {
    JCheckBox checkBox = (JCheckBox) getComponent();
    checkBox.setText(getString("text"));
    checkBox.setSelected(getBoolean("variable"));
  }
}
