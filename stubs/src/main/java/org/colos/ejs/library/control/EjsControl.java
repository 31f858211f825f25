package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the library's view base, written from its callers: it keeps the view's elements by
 * name, reads and writes what their properties name in the model, and shows the model's values.
 */
public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Model model;
  private final String replaceName;
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  boolean updating = false;

  /** The window named replaceName is built as a plain panel for its owner to hold */
  public EjsControl(Simulation simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.model = simulation.getModel();
    this.replaceName = replaceName;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Puts a window on the default screen where that screen exists */
  public static void placeOnDefaultScreen(Window window) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen >= 0 && defaultScreen < screens.length) {
      Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
      window.setLocation(bounds.x, bounds.y);
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.replaced = name.equals(replaceName);
    element.component = element.createComponent();
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return getElement(name).getComponent(); }

  public void update() {
    updating = true;
    try {
      for (ControlElement element : elements.values()) element.update();
    } finally { updating = false; }
  }

  /** A field or a method call of the model, or of the simulation when it starts with "_simulation." */
  Object read(String expression) {
    Object target = expression.startsWith("_simulation.") ? simulation : model;
    String member = expression.substring(expression.indexOf('.') + 1);
    try {
      if (member.endsWith("()"))
        return target.getClass().getMethod(member.substring(0, member.length() - 2)).invoke(target);
      return target.getClass().getField(member).get(target);
    } catch (Exception exc) { throw new IllegalArgumentException(expression, exc); }
  }

  /**
   * A change made in the view: the model's field takes the value, the action runs, then the model
   * updates and the view refreshes.
   */
  void userChanged(String variable, Object value, String action) {
    try {
      if (variable != null) model.getClass().getField(variable).set(model, value);
    } catch (Exception exc) { throw new IllegalArgumentException(variable, exc); }
    if (action != null) read(action);
    model._updateModel();
    update();
  }
}
