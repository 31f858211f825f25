package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the library's view element, written from its callers: a component and its
 * properties, each a constant or, written %name%, a field or method of the model that it follows.
 */
public abstract class ControlElement {
  protected EjsControl control;
  /** True for the window that the view builds as a plain panel */
  protected boolean replaced;
  Component component;
  /** The program builds its view while the simulation may already run on the event thread */
  private final Map<String, String> properties = new ConcurrentHashMap<String, String>();

  /** Builds the element's component, or gives null for one that its parent draws */
  protected abstract Component createComponent();

  /** Shows the current values of the properties */
  public abstract void update();

  public Component getComponent() { return component; }

  /**
   * Takes effect when the view next shows its values. "parent" names the element that takes this
   * one in, at its "position".
   */
  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (property.equals("parent")) control.getElement(value).add(this);
    return this;
  }

  protected void add(ControlElement child) {
    ((Container) component).add(child.component, child.properties.get("position"));
  }

  /** What a value written %name% names, or null for a constant */
  private static String link(String value) {
    return value != null && value.startsWith("%") ? value.substring(1, value.length() - 1) : null;
  }

  protected String getString(String property) {
    String value = properties.get(property), link = link(value);
    return link == null ? value : String.valueOf(control.read(link));
  }

  protected double getDouble(String property) { return Double.parseDouble(getString(property)); }

  protected boolean getBoolean(String property) { return Boolean.parseBoolean(getString(property)); }

  /** The user gave "variable" a value (null for none) and asked for the action in the property named */
  protected void userChanged(Object value, String actionProperty) {
    if (control.updating) return;
    String variable = value == null ? null : link(properties.get("variable"));
    control.userChanged(variable, value, link(properties.get(actionProperty)));
  }
}
