package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * Stand-in for the library's window element, written from its callers: a frame that ends the
 * program when closed, or a plain panel where the view replaces it. A frame asked to show while
 * windows are kept hidden shows when they no longer are.
 */
public class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    List<ControlWindow> windows = new ArrayList<ControlWindow>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.show();
  }

  @Override
  protected Component createComponent() {
    if (replaced) return new JPanel(new BorderLayout());
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    return frame;
  }

  /** A window follows no model value; its properties take effect when they are set */
  @Override
  public void update() { }

  @Override
  public ControlElement setProperty(String property, String value) {
    super.setProperty(property, value);
    if (property.equals("size")) {
      String[] size = value.split(",");
      Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
      if (replaced) getComponent().setPreferredSize(dimension);
      else getComponent().setSize(dimension);
    }
    if (replaced) return this;
    if (property.equals("title")) ((JFrame) getComponent()).setTitle(value);
    if (property.equals("visible")) show();
    return this;
  }

  private void show() {
    boolean visible = getBoolean("visible");
    if (keepHidden && visible) {
      waiting.add(this);
      return;
    }
    waiting.remove(this);
    if (visible && !getComponent().isVisible()) EjsControl.placeOnDefaultScreen((JFrame) getComponent());
    getComponent().setVisible(visible);
  }
}
