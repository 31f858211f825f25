package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Stand-in for a browser's applet host: it loads the applet class named by the first argument, hands
 * it the other arguments as name=value parameters (width and height size it, as an applet tag
 * does), shows it in a frame, calls init() and start(), and stop() then destroy() when the frame
 * closes.
 */
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    Map<String, String> parameters = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      parameters.put(parameter[0], parameter[1]);
    }
    applet.setStub(stub(applet, parameters));
    applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.getOrDefault("width", "400")),
      Integer.parseInt(parameters.getOrDefault("height", "300"))));
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.add(applet);
    frame.pack();
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
  }

  /** The code base is the folder or jar that the applet's class comes from */
  public static AppletStub stub(Applet applet, Map<String, String> parameters) {
    URL codeBase = applet.getClass().getProtectionDomain().getCodeSource().getLocation();
    return new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      /** The host offers no browser services */
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { applet.setSize(width, height); }
    };
  }
}
