/*
 * Runs the simulation as an applet: the static block switches off optional OSP tools once when the
 * class loads, before any instance exists, and init builds the model, then caches its simulation
 * and view, which reset, initialize and stop use.
 */
package users.ntnu.fkh.scanimation.scanimation_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class scanimationApplet extends LauncherApplet {

  static {
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  // -------------------------------
  // Methods to implement
  // -------------------------------

  /**
  * Initializes the applet
  */
  @Override
  public void init() {
    super.init();
    // Resources are searched in three places: the applet-relative directory, the same directory
    // under the code base URL, and the bare relative path.
    ResourceLoader.addAppletSearchPath("/"+scanimation._getModelDirectory());
    ResourceLoader.addSearchPath(getCodeBase()+scanimation._getModelDirectory()); // to find resources
    ResourceLoader.addSearchPath(scanimation._getModelDirectory()); // to find resources

    // With a parent frame, the model is titled "drawingFrame" and placed in that frame; otherwise
    // it gets no title or frame.
    if (this.getParentFrame() != null) {
      _model = new scanimation("drawingFrame", this.getParentFrame(), this.getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new scanimation(null, null, this.getCodeBase(), this, null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // Runs only after both branches have set _simulation.
    _simulation.initEmersion();
  }


  /**
  * Resets the simulation
  */
  @Override
  public void _reset() {
    _model._reset();
  }


  /*
  * Initializes the simulation
  */
  @Override
  public void _initialize() {
    _model._initialize();
  }




  /**
   * Runs the simulation's exit operations when this applet is stopped
   */
  @Override
  public void stop() {
    _model.getSimulation().onExit();
  }




}
