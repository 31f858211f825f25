package org.colos.ejs.library.control.drawing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the library's 2D image element, written from its callers: the picture "imageFile",
 * centred at (x, y) and sizeX by sizeY in its panel's world, drawn while "visible" is not false.
 */
public class ControlImage extends ControlElement {
  /** Its panel draws it */
  @Override
  protected Component createComponent() { return null; }

  /** Its panel shows its values when it repaints */
  @Override
  public void update() { }

  void draw(Graphics graphics, ControlDrawingPanel panel) {
    ImageIcon icon = ResourceLoader.getImageIcon(getString("imageFile"));
    if (icon == null || "false".equals(getString("visible"))) return;
    double x = getDouble("x"), y = getDouble("y"), halfWidth = getDouble("sizeX") / 2, halfHeight = getDouble("sizeY") / 2;
    int left = panel.xToPixel(x - halfWidth), top = panel.yToPixel(y + halfHeight);
    graphics.drawImage(icon.getImage(), left, top, panel.xToPixel(x + halfWidth) - left, panel.yToPixel(y - halfHeight) - top, null);
  }
}
