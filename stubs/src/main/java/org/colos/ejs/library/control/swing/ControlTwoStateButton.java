package org.colos.ejs.library.control.swing;

/**
 * Stand-in for the library's two-state button, written from its callers: while "variable" is false
 * it shows "imageOn" and runs "actionOn", while it is true "imageOff" and "actionOff".
 */
public class ControlTwoStateButton extends ControlButton {
  @Override
  protected String state(String property) { return property + (getBoolean("variable") ? "Off" : "On"); }
}
