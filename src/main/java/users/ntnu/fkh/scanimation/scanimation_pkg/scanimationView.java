/*
 * Builds the simulation's window: a drawing panel whose world bounds follow the model, two images
 * on it, and a row of controls below that are bound to model fields and methods. Each element is
 * registered by name through addElement and then configured. Setting "parent" attaches it at once
 * to an element that is already registered, so parents are always created before their children. A
 * value written %name% is read again on every view update, and a control change writes the model
 * field before running its named action.
 */
package users.ntnu.fkh.scanimation.scanimation_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing.ControlDrawingPanel;
import org.colos.ejs.library.control.drawing.ControlImage;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.ControlWindow;

/**
 * The view of the simulation: the picture, the stripes over it, and the buttons below. A property
 * written %name% follows the model's field or method of that name.
 */
class scanimationView extends EjsControl implements View {

  /**
   * EjsControl reads the model from the simulation, so the simulation's model must be set before
   * this view is built; the element named _replaceName is built as a plain panel instead of a
   * window.
   */
  public scanimationView(scanimationSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
    super(_sim, _replaceName, _replaceOwnerFrame);
    // Every element exists once the constructor returns, so callers can look components up by name
    // straight away.
    createControl();
  }

  private void createControl() {
    addElement(new ControlWindow(), "drawingFrame") // title and size come from setViewLocale
      .setProperty("visible", "true");
    // "position" is set before "parent" because attaching to a Swing container reads the child's
    // position at that moment; set afterwards, it would be ignored.
    addElement(new ControlDrawingPanel(), "drawingPanel")
      .setProperty("position", "Center").setProperty("parent", "drawingFrame")
      .setProperty("minimumX", "%xmin%").setProperty("maximumX", "%xmax%")
      .setProperty("minimumY", "%ymin%").setProperty("maximumY", "%ymax%");
    // The picture fills the world, which is range wide and high
    addElement(new ControlImage(), "image").setProperty("parent", "drawingPanel")
      .setProperty("x", "0").setProperty("y", "0").setProperty("sizeX", "%range%").setProperty("sizeY", "%range%");
    // The panel draws its images in the order they were added, so the stripes drawn here lie over
    // the picture added just before.
    addElement(new ControlImage(), "image2").setProperty("parent", "drawingPanel")
      .setProperty("x", "%x%").setProperty("y", "%y%").setProperty("sizeX", "%range%").setProperty("sizeY", "%range%")
      .setProperty("visible", "%show%");
    addElement(new ControlPanel(), "buttonsPanel")
      .setProperty("position", "South").setProperty("parent", "drawingFrame");
    // The "_simulation." prefix makes the property read the simulation rather than the model, so
    // the button shows whether the timer is running.
    addElement(new ControlTwoStateButton(), "playPauseButton").setProperty("parent", "buttonsPanel")
      .setProperty("variable", "%_simulation.isPlaying()%")
      .setProperty("actionOn", "%_method_for_playPauseButton_actionOn()%")
      .setProperty("actionOff", "%_method_for_playPauseButton_actionOff()%");
    // An action value names a public no-argument model method, which is called through reflection;
    // the model then updates and the view refreshes.
    addElement(new ControlButton(), "resetButton").setProperty("parent", "buttonsPanel")
      .setProperty("action", "%_method_for_resetButton_action()%");
    // A click writes model.show, which also drives the visibility of image2.
    addElement(new ControlCheckBox(), "checkBox").setProperty("parent", "buttonsPanel")
      .setProperty("variable", "%show%");
    // The slider's bounds come from model methods, so they are read again on every update.
    addElement(new ControlSlider(), "sliderx").setProperty("parent", "buttonsPanel")
      .setProperty("variable", "%x%")
      .setProperty("minimum", "%_method_for_sliderx_minimum()%").setProperty("maximum", "%_method_for_sliderx_maximum()%");
    // The checkbox writes model.auto first and only then runs its action, so the action sees the
    // new value.
    addElement(new ControlCheckBox(), "checkBox2").setProperty("parent", "buttonsPanel")
      .setProperty("variable", "%auto%").setProperty("action", "%_method_for_checkBox2_action()%");
  }

}
