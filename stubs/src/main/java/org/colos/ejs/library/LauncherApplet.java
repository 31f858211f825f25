package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the library's applet base, written from its callers.
 */
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public abstract void _reset();

  public abstract void _initialize();

  /** The frame that holds this applet, or null */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Shows the content of the view's window inside this applet, and keeps that window hidden */
  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    if (window instanceof RootPaneContainer) {
      model._getView().getElement(name).setProperty("visible", "false");
      setContentPane(((RootPaneContainer) window).getContentPane());
    }
    else getContentPane().add(window);
    validate();
  }
}
