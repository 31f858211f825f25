package users.ntnu.fkh.scanimation.scanimation_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for one point moving along x: state [x, t], x changes at rate vx, and a constraint
 * reflects x back at ±range after each step.
 */
public class scanimation extends Model {

  // -------------------------------
  // Internal fields
  // -------------------------------
  static {
    // Runs once, before any instance is created, so every model shares one translator.
    __translatorUtil = new TranslatorUtil();
  }
  public scanimationSimulation _simulation = null;
  public scanimationView _view = null;
  public scanimation _model = this;

  /**
   * Static, so pages registered by one instance are seen by all. Maps a page key to its pages, one
   * per locale.
   */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * The key's set is created even if the locale name does not resolve; in that case the page is
   * dropped without notice.
   */
  public static void _addHtmlPageInfo (String pageKey, String localeItemName, String page, String title) {
    Set<HtmlPageInfo> htmlPages = __htmlPagesMap.get (pageKey);
    if (htmlPages == null) {
      htmlPages = new HashSet<HtmlPageInfo> ();
      __htmlPagesMap.put (pageKey, htmlPages);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem (localeItemName);
    if (localeItem != null)
      htmlPages.add (new HtmlPageInfo (localeItem, page, title));
  }

  /**
   * Returns the exact locale match, else the entry for the default locale, else null. It also
   * returns null for a key that was never registered.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String pageKey, LocaleItem localeItem) {
    Set<HtmlPageInfo> htmlPages = __htmlPagesMap.get (pageKey);
    if (htmlPages == null)
      return null;

    HtmlPageInfo defaultHtmlPageInfo = null;
    for (HtmlPageInfo html : htmlPages) {
      if (html.getLocaleItem().isDefaultItem())
        defaultHtmlPageInfo = html;
      // An exact match returns at once, even if a default entry comes later in the set's unordered
      // iteration.
      if (html.getLocaleItem().equals (localeItem)) 
        return html;
    }
    return defaultHtmlPageInfo;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo (String pageKey, LocaleItem localeItem) {
    return _getHtmlPageClassInfo (pageKey, localeItem);
  }
  // -------------------------------
  // Class methods
  // -------------------------------
  public static String _getEjsModel() {
    return "/users/ntnu/fkh/scanimation/scanimation.ejs";
  }
  public static String _getModelDirectory() {
    return "users/ntnu/fkh/scanimation/";
  }
  public static Dimension _getEjsAppletDimension() {
    return new Dimension(365, 356);
  }
  /**
   * Builds a new set on each call, so callers may change it.
   */
  public static Set<String> _getEjsResources() {
    Set<String> ret = new HashSet<String>();
    ret.add("/users/ntnu/fkh/scanimation/scanimation/ScanimationCat_300709.jpg");
    ret.add("/users/ntnu/fkh/scanimation/scanimation/ScanimationStripes_300709.jpg");
    return ret;
  }

  /** common code for the main and getModelPane methods */
  public static boolean _common_initialization(String[] args) {
    String _lookAndFeel = null;
    boolean _decorateFrames = true;
    if (args != null) {
      // "-_lookAndFeel" takes the next argument as its value. If both decoration flags appear, the
      // last one wins.
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          _lookAndFeel = args[++i];
        }
        else if (args[i].equals("-_decorateWindows")) {
          _decorateFrames = true;
        }
        else if (args[i].equals("-_doNotDecorateWindows")) {
          _decorateFrames = false;
        }
      }
    }
    // The decoration flag takes effect only together with a look and feel.
    if (_lookAndFeel != null)
      OSPRuntime.setLookAndFeel(_decorateFrames, _lookAndFeel);
    ResourceLoader.addSearchPath(_getModelDirectory()); // to find resources

    // --------- Check if we are running under EjsS ---------
    boolean underEJS = false;
    String fullPath = "D:/EJS_4.3.7/bin/config/";
    try {
      // Here only the presence of "osp_ejs" counts, whatever its value; scanimationSimulation
      // requires the value "true".
      if (System.getProperty("osp_ejs") != null) { // we are running under EJS
        underEJS = true;
        Simulation.setPathToLibrary(fullPath);
      }
    } catch(Exception exc) { underEJS = false; }
    // --------- screen system property ---------
    try {
      // A missing or non-numeric "screen" property throws and is ignored, which leaves the default
      // screen.
      int screen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(screen);
    } catch(Exception exc) { }
    // Together with the branch above, this sets the library path whether or not the model runs
    // under EJS.
    if (!underEJS) Simulation.setPathToLibrary(fullPath);
    return true;
  }

  /**
  * The main method, which should be started to launch this simulation as a standalone application
  */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      // In launcher mode it returns rather than exiting, so the host JVM keeps running.
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new scanimation(args); // EjsS Simulation Constructor
  }

  /**
  * Creates a method that returns an internal frame to be included in this simulation
  */
  public static JComponent getModelPane(String[] args, JFrame mainFrame) {
    if (!_common_initialization(args)) return null;
    scanimation model = new scanimation("drawingFrame", mainFrame, null, null, args, true);
    // "drawingFrame" is the only window listed by scanimationSimulation; its component is what
    // gets embedded.
    return (JComponent) model._getView().getComponent("drawingFrame");
  }

  /**
  * Constructs the simulation and its view
  */
  public scanimation() {
    // The only constructor that builds the view without autoplay.
    this(null,null,null,null, null, false);
  }

  /**
  * Constructs the simulation with the specific arguments and view
  */
  public scanimation(String[] arguments) {
    this(null,null,null,null, arguments, true);
  }

  /**
  * Constructs the simulation
  * @param _title java.lang.String with the title of this simulation
  * @param _main Frame that should contain the visible elements of this simulation
  * @param _codebase URL the code base of the simulation
  * @param _applet LauncherApplet that may contain the simulation (JApplet)
  * @param _arguments arguments passed to the simulation
  * @param _autoplay boolean Determines whether the applet can be played automatically
  */
  public scanimation(String _title, Frame _main, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _autoplay) {
    super();
    // Control windows stay hidden until the view is built and the arguments are applied;
    // visibility is restored at the end.
    ControlWindow.setKeepHidden(true);
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // Order matters here. The simulation builds the view, the view is read back, and arguments are
    // processed only once that view exists.
    _simulation = new scanimationSimulation(this, _title, _main, _codebase, _autoplay);
    _view = (scanimationView) _simulation.getView();
    _simulation.processArguments(_arguments);
    ControlWindow.setKeepHidden(false);
  }

  // -------------------------------
  // Overridden methods from superclass
  // -------------------------------

  @Override
  public String _getClassEjsModel() {
    return _getEjsModel();
  }
  @Override
  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }
  @Override
  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }
  @Override
  public View _getView() {
    return _view;
  }

  @Override
  public Simulation _getSimulation() {
    return _simulation;
  }

  @Override
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  @Override
  public void _resetModel() {
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    // range must be set first because the limits below derive from it. With range 2: xmin -1, xmax
    // 1, size ≈ 0.0667, v0 = 0.2.
    range = 2.0;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0.0;
    dt = 0.05;
    size = range/30;
    x = 0.0;
    y = 0.0;
    vx = 0.0;
    v0 = xmax/5;
    show = false;
    auto = false;
    // The new ODE registers itself in _privateOdesList under the page name and replaces any
    // earlier instance.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    // Only the most recently created ODE for each name is in the map, so only that one is
    // initialized.
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  @Override
  public void _initializeModel() {
    __shouldBreak = false;
    _initializeSolvers();
  }

  @Override
  public void _automaticResetSolvers() {
    // This sets the automatic flag. _resetSolvers sets the user flag, which takes priority in the
    // next step.
    _ODEi_evolution1.automaticResetSolver();
  }

  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
  }

  @Override
  public void _stepModel() {
    __shouldBreak = false;
    // When the page is disabled, x and t stay frozen.
    if (_isEnabled_evolution1) _ODEi_evolution1.step(); //evolution1
  }

  @Override
  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1(); //constraints1
    if (__shouldBreak) return;
  }

  @Override
  public void _freeMemory() {
	_ODEi_evolution1 = null;
	System.gc();
  }



  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  /**
   * Returns an ODE object given its name
   * @param name String
   * @return EJSODE
   */
  public EJSODE _getODE(String name) {
    // Hashtable.get throws on a null name; that case returns null.
    try {
      return _privateOdesList.get(name);
    } catch(Exception exc) { return null; }
  }

  /**
   * Returns the Event Solver associated to an ODE
   * @param name String
   * @return ODEInterpolatorEventSolver
   */
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    try {
      // An unknown name gives a null entry, and the resulting exception is turned into null.
      return _privateOdesList.get(name).getEventSolver();
    } catch(Exception exc) { return null; }
  }

  /**
   * Sets the solver class to be used with a given ODE
   * @param name String
   * @param newClass Class
   */
  public void _setSolverClass(String name, Class<?> newClass) {
    try {
      _privateOdesList.get(name).setSolverClass(newClass);
    } catch(Exception exc) { System.err.println("There is no ODE with this name " + name); }
  }
  /**
   * Sets the solver class to be used with a given ODE
   * @param odeName String
   * @param newClassName String
   * @return java.lang.String the full class name of the solver
   */
  public String _setSolverClass(String odeName, String newClassName) {
    // Checked first because the ODE's setSolverClass trims the name.
    if (newClassName == null) {
      System.err.println("Null solver class name!");
      return null;
    }
    try {
      return _privateOdesList.get(odeName).setSolverClass(newClassName);
    } catch(Exception exc) { System.err.println("There is no ODE with this name " + odeName); return null; }
  }

  // -------------------------------
  // Variable declarations
  // -------------------------------

  public double range = 2.0;
  /**
   * Field initializers run in declaration order, so range must come before the values derived from
   * it.
   */
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/30;
  public double x = 0.0;
  public double y = 0.0;
  public double vx = 0.0;
  /**
   * v0 is one fifth of xmax: 0.2 with range 2.
   */
  public double v0 = xmax/5;
  public boolean show = false;
  public boolean auto = false;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private _ODE_evolution1 _ODEi_evolution1;



  public void _setPageEnabled (String page, boolean enabled) {
    boolean found = false;
    // Same name the ODE uses to register itself. Toggling this page also marks the solver for
    // reinitialization.
    if ("\u6f14\u8b8a\u5f0f".equals(page)) {
      found = true;
      _isEnabled_evolution1 = enabled;
      _automaticResetSolvers(); //evolution1
    }
    if ("\u95dc\u4fc2\u5f0f".equals(page)) {
      found = true;
      _isEnabled_constraints1 = enabled;
    }
    // An unknown page name only prints a warning; no flag changes.
    if (!found)
      System.out.println("_setPageEnabled() warning. Page not found: "+page);
  }


// ---------------------------------------------------
// Private classes for Ordinary Differential Equations
// ---------------------------------------------------

     // ---------------------------------------------------
     // private ODE class corresponding to evolution1
     // with initial vales as: 
     //  x = 0.0
     //  t = 0.0
     // ---------------------------------------------------

  private class _ODE_evolution1 implements EJSODE {

    /**
     * The solver integrates __state, a copy of [x, t]. The values are pushed from the model fields
     * before a step and pulled back after it.
     */
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustUserReinitialize = false;
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      // CashKarp45 is the default solver.
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      // Registered under the page name, so _getODE and _setPageEnabled share the same key.
      _privateOdesList.put("\u6f14\u8b8a\u5f0f", this);
    }

    /**
    * Returns the event solver of this ODE
    * @return ODEInterpolatorEventSolver
    */
    public ODEInterpolatorEventSolver getEventSolver() {
      return __eventSolver;
    }

    /**
    * Sets the solver class for this ODE field
    * @param newClass Class
    */
    public void setSolverClass(Class<?> newClass) {
      __solverClass = newClass;
      __instantiateSolver();
    }

    /**
    * Sets the solver class for this ODE field given its full name
    * @param newClassName java.lang.String the full class name
    *                                      (euler, euer-richardson, verlet, runge, boga, cash, fehl7, dorm, radau, etc
    *                                      dorm853 for the Dormand Prince 8(5,3) solver
    * @return java.lang.String the full class name of the solver
    */
    public String setSolverClass(String newClassName) {
      String def = "org.opensourcephysics.numerics.";
      // Matches by substring after lowercasing, and earlier tests win. For example,
      // "Dormand-Prince 853" contains "dorm" and "8", giving Dopri853; "fehl" without "7" gives
      // Fehlberg8.
      newClassName = newClassName.trim().toLowerCase();
      String fullClassName = def;
      if (newClassName.indexOf("euler") >= 0) {
        if (newClassName.indexOf("rich") >= 0)
          fullClassName += "rk.EulerRichardson";
        else
          fullClassName += "rk.Euler";
      }
      else if (newClassName.indexOf("verlet") >= 0)
        fullClassName += "symplectic.VelocityVerlet";
      else if (newClassName.indexOf("runge") >= 0)
        fullClassName += "rk.RK4";
      else if (newClassName.indexOf("rk4") >= 0)
        fullClassName += "rk.RK4";
      else if (newClassName.indexOf("boga") >= 0)
        fullClassName += "rk.BogackiShampine23";
      else if (newClassName.indexOf("cash") >= 0)
        fullClassName += "rk.CashKarp45";
      else if (newClassName.indexOf("fehl") >= 0) {
        if (newClassName.indexOf("7") >= 0)
          fullClassName += "rk.Fehlberg78";
        else
          fullClassName += "rk.Fehlberg8";
      }
      else if (newClassName.indexOf("dorm") >= 0 || newClassName.indexOf("dopri") >= 0) {
        if (newClassName.indexOf("8") >= 0)
          fullClassName += "rk.Dopri853";
        else
          fullClassName += "rk.Dopri5";
      }
      else if (newClassName.indexOf("radau") >= 0)
        fullClassName += "rk.Radau5";
      else if (newClassName.indexOf("qss") >= 0)
        fullClassName += "qss.Qss3";
      else {
        // An unrecognised name leaves the current solver unchanged.
        System.err.println("There is no solver with this name " + newClassName);
        return null;
      }
      // --- Create solver
      try {
        // If loading fails, the trace is printed and the name is still returned while the old
        // solver stays.
        Class<?> newClass = Class.forName(fullClassName);
        setSolverClass(newClass);
      } catch(Exception exc) { exc.printStackTrace(); }
      return fullClassName;
    }

    private void __instantiateSolver() {
      // Two slots: x, then t. A fresh zeroed array makes __pushState flag a reinitialize unless x
      // and t are both 0.
      __state = new double[2];
      __pushState();
      try {
        Class<?>[] parameters = {ODE.class};
        Object[] args = {this};
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(parameters).newInstance(args);
      } catch(Exception exc) { exc.printStackTrace(); }
      // Wraps the new solver. __mustInitialize makes the next step apply the settings in
      // initializeSolver.
      __eventSolver = new ODEInterpolatorEventSolver (__solver);
      __mustInitialize = true;
    }

    /**
    * Enables or disables this field
    * @param newValue boolean Determines whether the field is enabled
    */
    public void setEnabled(boolean newValue) {
      __isEnabled = newValue;
    }

    /**
    * Returns that value of the independent variable
    * @return double
    */
    public double getIndependentVariableValue() {
      return __eventSolver.getIndependentVariableValue();
    }

    /**
    * Returns that value of the internal step size
    * @return double
    */
    public double getInternalStepSize() {
      return __eventSolver.getSolver().getInternalStepSize();
    }

    /**
    * Should be overriden if the acceleration is independent of the velocity
    * @return boolean
    */
    public boolean isAccelerationIndependentOfVelocity() {
      return false;
    }

    /**
    * Initializes the solver
    */
    public void initializeSolver() {
      // The state is pushed first so the solver initializes from the current x and t.
      __pushState();
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(dt); // Advice the event solver about time step
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      // Failures show up as error codes, which are checked after each reinitialize and step.
      __eventSolver.setEnableExceptions(false); // Using error codes in this framework
      __eventSolver.setTolerances(1.0e-5, 1.0e-5);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState() {
      int i=0;
      // A reinitialize is flagged only when x or t changed outside the solver, for example by the
      // reflection or the slider.
      if (__state[i] != x) __mustReinitialize = true;
      __state[i++] = x;
      if (__state[i] != t) __mustReinitialize = true;
      __state[i++] = t;
    }

    public void resetSolver() {
      __mustUserReinitialize = true;
    }

    public void automaticResetSolver() {
      __mustReinitialize = true;
    }

    private void __errorAction() {
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int answer = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
      // OK_OPTION has the same value as YES_OPTION, so Yes ignores all later errors for this ODE
      // instance. Cancel pauses and No continues; every answer forces a reinitialize.
      if (answer == JOptionPane.OK_OPTION) __ignoreErrors = true;
      else if (answer == JOptionPane.CANCEL_OPTION)  _pause();
      __mustReinitialize = true;
    }

    // Call this to integrate one time step
    public double step() {
      return __privateStep(false);
    }

    // Integrates one maximal step of the solver
    public double solverStep() {
      return __privateStep(true);
    }

    private double __privateStep(boolean maximal) {
      // Exit if not enabled or dt == 0
      if (!__isEnabled) return 0;
      // A zero dt leaves the state untouched and reports a step of 0.
      if (dt == 0.0) return 0;
      // If not initialized call initializeSolver()
      if (__mustInitialize) initializeSolver();
      // Update the integration parameters
      __eventSolver.setStepSize(dt);
      // Set on every step so that changes to dt take effect right away.
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0e-5, 1.0e-5);
      // ensure we are up to date
      __pushState();
      // Perform the integration
      // Should the solver be reinitialized at the user's request?
      if (__mustUserReinitialize) {
        // A user reinitialize also covers the automatic one, so both flags are cleared.
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      }
      else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if (__eventSolver.getErrorCode() != 0) __errorAction();
      }
      double solverStepSize = (maximal?__eventSolver.maxStep():__eventSolver.step());
      // pull back in case we are up to date
      int i=0;
      // Copies the integrated values back to the model fields in the same order as __pushState.
      x = __state[i++];
      t = __state[i++];
      // Check if the error is an unrecoverable error
      if (__eventSolver.getErrorCode() != 0) __errorAction();
      return solverStepSize;
    }

    public double []getState() { // controlled version
      return __state;
    }

    public void getRate(double []state, double []rate) {
      rate[rate.length-1] = 0; // Important!!! last value in state is ignored because last value in rate is always zero

      // Evolution
      int i = 0;
      // dx/dt is vx, read from the model field, so it stays constant for the whole step. dt/dt is
      // 1, which overwrites the zero set above.
      rate[i++] = vx;
      rate[i++] = 1.0;
    }

  } // End of private ODE class _ODE_evolution1

  // -------------------------------
  // Main methods
  // -------------------------------

  public void _constraints1() { //>constraints1
  // Reflects at ±range. With range 2, x = 2.3 becomes 1.7 and vx changes sign. Only one reflection
  // is applied per call.
  if(x>range)
  {
  x=2.*range-x;
  vx=-vx;
  }
  else if(x<-range)
  {
  x=-2.*range-x;
  vx=-vx;
  }

  }


  // -------------------------------
  // Method invocation support
  // -------------------------------

  public void _method_for_playPauseButton_actionOn() {
    _play();
  }
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }

  public double _method_for_sliderx_minimum() {
    // The slider spans xmin*2 to xmax*2, which is ±2 with range 2, the same as the reflection
    // walls.
    return xmin*2.0;
  }

  public double _method_for_sliderx_maximum() {
    return xmax*2.0;
  }

  public void _method_for_checkBox2_action() {
  // Checked starts the motion at v0 (0.2 by default); unchecked stops it.
  if(auto==true){
  vx= v0;
  }else{
  vx=0;
  }


  }


















}
