/*
 * Tests the scanimation model as main builds it: _common_initialization, then the constructor,
 * which shows drawingFrame and starts playing. Most steps run on the Swing event thread through
 * onEdt, because the simulation timer steps and updates the model there. Tests that watch the
 * model move sleep and then compare model.t or x with earlier values. After each test the
 * simulation is paused and the window disposed, so timers and frames don't carry over into the
 * next test.
 */
package users.ntnu.fkh.scanimation.scanimation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.numerics.rk.RK4;

/**
 * The jobs of the simulation, through the model as main builds it.
 */
public class scanimationTest {
  /**
   * A fresh model is built for each test by start().
   */
  private scanimation model;

  /**
   * Unlike Runnable, this lets the lambdas throw checked exceptions and assertion errors.
   */
  interface Task { void run() throws Throwable; }

  /** Runs the task on the event thread, where the simulation runs, and throws what it throws */
  static void onEdt(Task task) throws Throwable {
    try {
      // The task's throwable is wrapped in a RuntimeException, which invokeAndWait then wraps in
      // an InvocationTargetException; getCause().getCause() peels off both layers, so an assertion
      // that fails on the event thread fails the test with its own error.
      SwingUtilities.invokeAndWait(() -> {
        try { task.run(); } catch (Throwable exc) { throw new RuntimeException(exc); }
      });
    } catch (InvocationTargetException exc) { throw exc.getCause().getCause(); }
  }

  @Before
  public void start() {
    String[] args = {};
    // With no arguments, the initialization must report success.
    assertTrue(scanimation._common_initialization(args));
    model = new scanimation(args);
  }

  @After
  public void close() throws Throwable {
    onEdt(() -> {
      model._pause();
      ((Window) component("drawingFrame")).dispose();
    });
  }

  private Component component(String name) { return model._view.getComponent(name); }

  /**
   * doClick fires the button's action listeners just as a user press would, and it runs on the
   * event thread.
   */
  private void click(String name) throws Throwable { onEdt(((AbstractButton) component(name))::doClick); }

  private double time() throws Throwable {
    // The one-element array carries the value out of the lambda.
    double[] t = new double[1];
    onEdt(() -> t[0] = model.t);
    return t[0];
  }

  @Test
  public void startShowsTheWindowAndPlays() throws Throwable {
    Frame frame = (Frame) component("drawingFrame");
    assertEquals("Frame", frame.getTitle());
    assertTrue(frame.isShowing());
    double t = time();
    Thread.sleep(400);
    assertTrue(time() > t);
  }

  @Test
  public void playPauseButtonStopsAndRestartsTime() throws Throwable {
    // The model starts out playing, so this first click pauses it.
    click("playPauseButton");
    double t = time();
    Thread.sleep(300);
    // While paused no step runs, so time must match exactly.
    assertEquals(t, time(), 0);
    click("playPauseButton");
    Thread.sleep(300);
    assertTrue(time() > t);
  }

  @Test
  public void resetButtonBringsBackTheFirstValues() throws Throwable {
    // Turning show and auto on and letting the model run gives reset some changed values to undo.
    click("checkBox");
    click("checkBox2");
    Thread.sleep(300);
    onEdt(() -> {
      ((AbstractButton) component("resetButton")).doClick();
      assertEquals(0, model.x, 0);
      assertEquals(0, model.vx, 0);
      assertEquals(0, model.t, 0);
      assertFalse(model.show);
      assertFalse(model.auto);
      assertFalse(((AbstractButton) component("checkBox2")).isSelected());
    });
    // Simulation.reset plays again only with autoplay, which the no-argument constructor does not
    // turn on.
    onEdt(() -> { // a model made without autoplay stays paused after a reset
      scanimation manual = new scanimation();
      manual._reset();
      assertFalse(manual._simulation.isPlaying());
      ((Window) manual._view.getComponent("drawingFrame")).dispose();
    });
  }

  @Test
  public void autoMovesTheStripesAndReflectsThemAtTheRange() throws Throwable {
    onEdt(() -> {
      // Pausing keeps timer ticks out of the manual steps that follow.
      model._pause();
      ((AbstractButton) component("checkBox2")).doClick();
      // Turning auto on gives the stripes a speed of 0.2.
      assertEquals(0.2, model.vx, 1e-12);
      double x = model.x;
      model._stepModel();
      model._updateModel();
      // One step of 0.05 time units at speed 0.2 moves x by 0.2 × 0.05 = 0.01.
      assertEquals(x + 0.2 * 0.05, model.x, 1e-9);
      model.x = 2.3;
      model._updateModel();
      // From 2.3, which lies past the edge at 2, the update mirrors x to 2 − 0.3 = 1.7 and flips
      // the speed to −0.2.
      assertEquals(1.7, model.x, 1e-9);
      assertEquals(-0.2, model.vx, 1e-12);
    });
  }

  /** The colour in the middle of the drawing */
  private int middle() throws Throwable {
    Component panel = component("drawingPanel");
    // The panel is painted into an off-screen image of its own size, on the event thread, and the
    // centre pixel is then read.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> panel.paint(image.getGraphics()));
    return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
  }

  @Test
  public void showCheckBoxShowsAndHidesTheStripes() throws Throwable {
    int picture = middle();
    click("checkBox");
    assertTrue(model.show);
    assertNotEquals(picture, middle());
    click("checkBox");
    // Hiding the stripes must give back exactly the colour of the bare picture.
    assertEquals(picture, middle());
  }

  @Test
  public void sliderSetsXAndFollowsIt() throws Throwable {
    JSlider slider = (JSlider) component("sliderx");
    // On a scale of 0 to 1000 for −2 to 2, the value 750 gives x = 750/1000 × 4 − 2 = 1.0.
    onEdt(() -> slider.setValue(750));
    assertEquals(1.0, model.x, 1e-9);
    click("checkBox2");
    Thread.sleep(300);
    // With auto moving x, the slider follows it: value = round((x + 2) / 4 × 1000).
    onEdt(() -> assertEquals(Math.round((model.x + 2) / 4 * 1000), slider.getValue()));
  }

  @Test
  public void modelPaneRunsInTheCallersFrame() throws Throwable {
    JFrame frame = new JFrame();
    JComponent pane = scanimation.getModelPane(new String[0], frame);
    // Index 1 of the pane is the button row, whose children keep the order they were added in:
    // play/pause, reset, show, slider, then auto.
    Container buttons = (Container) pane.getComponent(1);
    assertTrue(buttons.getComponent(0) instanceof JButton && buttons.getComponent(1) instanceof JButton);
    JSlider slider = (JSlider) buttons.getComponent(3);
    frame.add(pane);
    frame.pack();
    frame.setVisible(true);
    // This click on index 4 turns auto on; x starts at 0, which the slider shows as 500, so a
    // value above 500 means the stripes moved right.
    onEdt(((AbstractButton) buttons.getComponent(4))::doClick);
    Thread.sleep(400);
    onEdt(() -> {
      assertTrue(slider.getValue() > 500);
      ((AbstractButton) buttons.getComponent(0)).doClick();
      frame.dispose();
    });
  }

  @Test
  public void lookAndFeelOptionTakesOnlyAnInstalledOne() {
    scanimation._common_initialization(new String[] {"-_lookAndFeel", "Nimbus"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // A name that is not installed leaves the current look and feel as it was.
    scanimation._common_initialization(new String[] {"-_lookAndFeel", "No such look"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // Metal is set again so later tests are not drawn with Nimbus.
    scanimation._common_initialization(new String[] {"-_lookAndFeel", "Metal"});
  }

  @Test
  public void solverNamesChooseTheSolver() throws Throwable {
    onEdt(() -> {
      model._pause();
      String page = "\u6f14\u8b8a\u5f0f";
      // The name "runge kutta" selects RK4, and its class name is returned.
      assertEquals("org.opensourcephysics.numerics.rk.RK4", model._setSolverClass(page, "runge kutta"));
      assertTrue(model._getEventSolver(page).getSolver() instanceof RK4);
      model.vx = 0.2;
      model._stepModel();
      // One RK4 step at speed 0.2 moves x by 0.2 × 0.05 = 0.01.
      assertEquals(0.01, model.x, 1e-9);
      // An unknown solver name gives null and keeps the solver that was already in place.
      assertNull(model._setSolverClass(page, "no such solver"));
      assertTrue(model._getEventSolver(page).getSolver() instanceof RK4);
    });
  }

  @Test
  public void disabledPagesDoNoWork() throws Throwable {
    onEdt(() -> {
      model._pause();
      model.vx = 0.2;
      // With this page off, neither x nor t moves.
      model._setPageEnabled("\u6f14\u8b8a\u5f0f", false);
      model._stepModel();
      assertEquals(0, model.x, 0);
      assertEquals(0, model.t, 0);
      // With the second page also off, the update no longer mirrors x at the edge.
      model._setPageEnabled("\u95dc\u4fc2\u5f0f", false);
      model.x = 2.3;
      model._updateModel();
      assertEquals(2.3, model.x, 0);
      // An unknown page name changes nothing, so both pages stay off.
      model._setPageEnabled("no such page", true);
      model._stepModel();
      model._updateModel();
      assertEquals(2.3, model.x, 0);
    });
  }

  @Test
  public void descriptionPagesFollowTheLocale() {
    scanimation._addHtmlPageInfo("intro", "default", "intro.html", "Intro");
    scanimation._addHtmlPageInfo("intro", "es", "intro_es.html", "Intro");
    scanimation._addHtmlPageInfo("lost", "xx_YY", "lost.html", "Lost");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertEquals(es, scanimation._getHtmlPageClassInfo("intro", es).getLocaleItem());
    // No French page is registered, so the lookup falls back to the default item.
    assertTrue(scanimation._getHtmlPageClassInfo("intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(scanimation._getHtmlPageClassInfo("unknown", es));
    // A page registered only for a locale that doesn't resolve is not found under the default
    // locale.
    assertNull(scanimation._getHtmlPageClassInfo("lost", LocaleItem.getLocaleItem("default")));
  }
}
