package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * Stand-in for the library's model base, written from its callers: it keeps what the program and
 * the applet hand in, and passes play, pause, reset and initialize on to the simulation.
 */
public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract String _getClassEjsModel();
  public abstract Set<String> _getClassEjsResources();
  public abstract String _getClassModelDirectory();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageKey, LocaleItem localeItem);
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _automaticResetSolvers();
  public abstract void _resetSolvers();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public Simulation getSimulation() { return _getSimulation(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _reset() { _getSimulation().reset(); }

  public void _initialize() { _getSimulation().initialize(); }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }
}
