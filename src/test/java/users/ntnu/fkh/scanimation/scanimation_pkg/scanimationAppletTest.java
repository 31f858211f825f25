/*
 * Starts scanimationApplet in two ways: through AppletHost.main, which puts it in a JFrame titled
 * with the class name, and by hand with a stub and init() but no frame. In both cases it checks
 * that the controls were moved into the applet and that model time advances.
 */
package users.ntnu.fkh.scanimation.scanimation_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.scanimation.scanimation_pkg.scanimationTest.onEdt;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import applethost.AppletHost;

/**
 * The applet, started as the applet host starts it.
 */
public class scanimationAppletTest {
  /**
   * The host titles its frame with its first argument, so this name also finds that frame.
   */
  private static final String APPLET = scanimationApplet.class.getName();

  /** The slider and the buttons are inside the applet, and its simulation runs */
  private static void assertRunsInside(scanimationApplet applet) throws Throwable {
    // Each control must sit inside the applet itself, which shows that the view's window content
    // was taken into it and not left in a separate window.
    for (String name : new String[] {"sliderx", "playPauseButton", "resetButton", "checkBox", "checkBox2"})
      assertTrue(name, SwingUtilities.isDescendingFrom(applet._view.getComponent(name), applet));
    scanimation model = (scanimation) applet._model;
    double[] t = new double[2];
    // model.t is read on the event thread, where the timer steps it; the 300 ms sleep leaves time
    // for timer ticks in between.
    onEdt(() -> t[0] = model.t);
    Thread.sleep(300);
    onEdt(() -> t[1] = model.t);
    assertTrue(t[1] > t[0]);
  }

  @Test
  public void initInTheHostsFrameRunsAndStopPauses() throws Throwable {
    AppletHost.main(new String[] {APPLET, "width=365", "height=356"});
    // main returns no reference, so the frame is looked up among all frames by its title and by
    // whether it is showing.
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
      .filter(each -> each.getTitle().equals(APPLET) && each.isShowing()).findFirst().get();
    scanimationApplet applet = (scanimationApplet) frame.getContentPane().getComponent(0);
    assertSame(frame, applet.getParentFrame());
    assertRunsInside(applet);
    // Calling stop afterwards leaves the simulation paused.
    onEdt(applet::stop);
    assertFalse(applet._simulation.isPlaying());
    frame.dispose();
  }

  @Test
  public void initWithoutAFrameTakesTheWindowInAndResets() throws Throwable {
    scanimationApplet applet = new scanimationApplet();
    // The stub gives the applet parameters but no frame ancestor, so init must capture the window
    // without a host frame.
    applet.setStub(AppletHost.stub(applet, Map.of("locale", "no such locale")));
    applet.init();
    // The window stays hidden because its content now lives in the applet.
    assertFalse(applet._view.getComponent("drawingFrame").isShowing());
    // The unresolvable locale leaves the default one, and the view still gets its texts
    assertTrue(applet._simulation.getLocaleItem().isDefaultItem());
    assertEquals("show", ((AbstractButton) applet._view.getComponent("checkBox")).getText());
    assertRunsInside(applet);
    scanimation model = (scanimation) applet._model;
    // The reset and the stop run in one event-thread task, so no timer tick can move x between the
    // reset and the check, and the timer is stopped before the test ends.
    onEdt(() -> {
      model.x = 1.5;
      applet._reset();
      assertEquals(0, model.x, 0);
      applet.stop();
    });
  }
}
