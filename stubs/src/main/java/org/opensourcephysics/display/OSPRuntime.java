package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in for the library's runtime settings, written from its callers.
 */
public class OSPRuntime {
  // Switches for optional tools, which this stand-in does not have
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true;
  public static boolean loadFourierTool = true, loadExportTool = true;

  /** This stand-in is never a launcher that runs several programs in one JVM */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets the look and feel given by the name of an installed one or by its class name, and whether
   * frames take their decoration from it; an unknown name leaves both as they were.
   */
  public static void setLookAndFeel(boolean decorateFrames, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateFrames);
    } catch (Exception exc) { System.err.println("Look and feel not found: " + name); }
  }
}
