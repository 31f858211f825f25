package org.colos.ejs.library;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Stand-in for the library's simulation, written from its callers: while playing, a Swing timer
 * steps the model FPS times a second and the view then shows the new values.
 */
public abstract class Simulation {
  private static final Map<String, String> ejsStrings = Map.of(
    "ODEError.Continue", "The ODE solver failed. Yes: ignore further errors; No: go on; Cancel: pause.",
    "Error", "Error");

  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  private final Timer timer = new Timer(50, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  });

  public static String getEjsString(String key) { return ejsStrings.getOrDefault(key, key); }

  // This stand-in has no authoring tool, library folder, codebase files, description panel,
  // arguments or embedding: these hooks have no work here.
  public static void setPathToLibrary(String path) { }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void recreateDescriptionPanel() { }
  public void processArguments(String[] arguments) { }
  public void initEmersion() { }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }

  public boolean isPlaying() { return timer.isRunning(); }

  public void reset() {
    pause();
    model._resetModel();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void onExit() {
    pause();
    model._freeMemory();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** An item that is null leaves the locale as it was; the view's texts are set again either way */
  public void setLocaleItem(LocaleItem item, boolean keepUserChanges) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  /** Subclasses set the view's texts and pictures, then this shows them */
  protected void setViewLocale() { view.update(); }
}
