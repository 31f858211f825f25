package users.ntnu.fkh.scanimation.scanimation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * A Class containing the information, metadata, and interface description of the simulation view
 *
 */
class scanimationSimulation extends Simulation {


  public scanimationSimulation(scanimation _model, String _title, Frame _mainFrame, URL _codebase, boolean _autoplay) {
    super();
    this.videoUtil = new VideoUtil();
    try {
      // Counts as running under EJS only when "osp_ejs" is exactly "true".
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) 
      { this.setUnderEjs(false); }
    this.setCodebase(_codebase); // --- do this before creating the view
    this.setModel(_model);                 // --- Link model to simulation

    // The model's fields are set here because its constructor has not returned yet, and the view
    // needs them.
    _model._simulation = this;
    _model._view = new scanimationView(this, _title, _mainFrame); // Change the view
    this.setView(_model._view);


    // An applet takes over the "drawingFrame" window.
    if (_model._isApplet())
      _model._getApplet().captureWindow(_model, "drawingFrame");

    // 20 frames per second at one step per frame. With dt 0.05, that gives 1.0 unit of model time
    // per second when frames keep up.
    this.setFPS(20);
    this.setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

    // Autoplay is set before the reset, which then starts the simulation; a manual start stays paused.
    if (_autoplay) { // --- Autoplay
      this.setAutoplay(true);
      this.reset();
    }
    else { // --- Manual start
      this.reset();
      this.setAutoplay(false);
    }
    this.recreateDescriptionPanel();

    // An applet "locale" parameter overrides the locale; otherwise the current locale is applied
    // again.
    if ( (_model._getApplet()!=null)&& (_model._getApplet().getParameter("locale") != null) )
      this.setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);

    else
      this.setLocaleItem(this.getLocaleItem(),false);
  }

  @Override
  public List<String> getWindowsList() {
    List<String> windowsList = new ArrayList<String>();
    // The one top-level window, which is also the main window.
    windowsList.add("drawingFrame"); //drawingFrame (enabled) [top-level element]
    return windowsList;
  }

  @Override
  public String getMainWindow() {
    return "drawingFrame";
  }


  @Override
  protected void setViewLocale() {
    View view = this.getView();
    view.getElement("drawingFrame").setProperty("title", "Frame").setProperty("size", "365,331");
    view.getElement("drawingPanel"); //drawingPanel (enabled) [component]
    view.getElement("image").setProperty("imageFile", "./scanimation/ScanimationCat_300709.jpg"); //'image' (enabled) [component]
    view.getElement("image2").setProperty("imageFile", "./scanimation/ScanimationStripes_300709.jpg"); //'image2' (enabled) [component]
    view.getElement("buttonsPanel"); //buttonsPanel (enabled) [component]
    view.getElement("playPauseButton").setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"); // 'playPauseButton' (enabled) [component]
    view.getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif"); // 'resetButton' (enabled) [component]
    view.getElement("checkBox").setProperty("text", "show"); //checkBox' (enabled) [component]
    view.getElement("sliderx"); // 'sliderx' (enabled) [component]
    view.getElement("checkBox2").setProperty("text", ""); //'checkBox2' (enabled) [component]
    super.setViewLocale();
  }


}
