package org.colos.ejs.library.control.drawing;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the library's 2D drawing panel, written from its callers: its world runs from
 * minimumX to maximumX and from minimumY to maximumY over the whole panel, and it draws its images.
 */
public class ControlDrawingPanel extends ControlElement {
  private final List<ControlImage> images = new ArrayList<ControlImage>();

  @Override
  protected Component createComponent() {
    return new JPanel() {
      @Override
      protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        for (ControlImage image : images) image.draw(graphics, ControlDrawingPanel.this);
      }
    };
  }

  @Override
  protected void add(ControlElement child) { images.add((ControlImage) child); }

  @Override
  public void update() { getComponent().repaint(); }

  int xToPixel(double x) {
    double minimum = getDouble("minimumX");
    return (int) Math.round((x - minimum) / (getDouble("maximumX") - minimum) * getComponent().getWidth());
  }

  int yToPixel(double y) {
    double maximum = getDouble("maximumY");
    return (int) Math.round((maximum - y) / (maximum - getDouble("minimumY")) * getComponent().getHeight());
  }
}
