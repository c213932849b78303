/*
 * Builds and drives the Swing and 2D-plot interface of a probability-distribution explorer on the
 * EJS control library, keeping named view variables in step with public fields of the probDist
 * model. The constructor links model and view, resets the model once, creates every element on the
 * event dispatch thread, and then registers each model variable as a listener. Values leave the
 * model through propagateValues, which copies each field into its view variable, and come back
 * through read(String), which copies one edited variable into the model. A per-variable flag,
 * cleared by blockVariable and set again by read or reset, stops propagateValues from overwriting
 * a blocked value.
 */
package evnoNo;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Serves as the View of a probDistSimulation. Element properties are given as strings of three
 * kinds: constants such as "0.5", names of variables registered with addListener such as
 * "binomial", and %-wrapped calls on the target registered as "_model".
 */
class probDistView extends EjsControl  implements View {
  /**
   * Supplies the play and pause state that propagateValues pushes into the _isPlaying and
   * _isPaused view variables on every call.
   */
  private probDistSimulation  _simulation;
  /**
   * Set by casting simulation.getModel(), so construction fails with a ClassCastException unless
   * the simulation's model is a probDist; read and propagateValues copy its public fields
   * directly.
   */
  private probDist _model;
  /**
   * Each public element field is assigned once in createControl or createLastControls from the
   * object that getObject returns, cast to that control's Swing or drawing type. It stays null
   * until createControl has run, which the constructor ensures before it returns.
   */
  public Component plottingFrame;
  public PlottingPanel2D plottingPanel;
  /**
   * Bar sets drawn in plottingPanel: shapeSet outlines bars with heights from pmf, and shapeSet2
   * fills bars with heights from pmfc at the same n positions.
   */
  public Set shapeSet;
  public Set shapeSet2;
  /**
   * Curves in plottingPanel: polygonGaus is an open line through the x/y arrays, and
   * polygonGausRange is a closed, filled shape through xRange/yRange.
   */
  public ElementPolygon polygonGaus;
  public ElementPolygon polygonGausRange;
  public JPanel buttonsPanel;
  public JPanel panelUp;
  /**
   * One radio button for each of the five distributions, each bound to its own boolean model
   * variable (binomial, poisson, gaussian, chisquare, student).
   */
  public JRadioButton radioButtonBinom;
  public JRadioButton radioButtonPois;
  public JRadioButton radioButtonGaus;
  public JRadioButton radioButtonChi2;
  public JRadioButton radioButtonStudent;
  /**
   * Axis-limit inputs in panelUp, bound to maxX and maxY; whether each can be edited comes from a
   * model method rather than a constant.
   */
  public JLabel labelMaxX;
  public JTextField fieldMaxX;
  public JLabel labelMaxY;
  public JTextField fieldMaxY;
  /**
   * Bound to autoY but created with visible set to false, and reset keeps it hidden, so nothing in
   * this class shows it.
   */
  public JCheckBox checkBoxAutoY;
  public JPanel panelCenter;
  public JButton resetButton;
  /**
   * Binomial parameter group: label, field and slider for p and for N, each visible only while
   * binomial is true.
   */
  public JLabel labelP;
  public JTextField fieldP;
  public JSliderDouble sliderP;
  public JLabel labelN;
  public JTextField fieldN;
  public JSliderDouble sliderN;
  /**
   * Parameter groups for nu (shown while poisson is true), for mu and sigma (shown while gaussian
   * is true), and for nDof (visibility chosen by model methods).
   */
  public JLabel labelNu;
  public JTextField fieldNu;
  public JSliderDouble sliderNu;
  public JLabel labelMu;
  public JTextField fieldMu;
  public JSliderDouble sliderMu;
  public JLabel labelSigma;
  public JTextField fieldSigma;
  public JSliderDouble sliderSigma;
  public JLabel labelNDof;
  public JTextField fieldNDof;
  public JSliderDouble sliderNDof;
  public JPanel panelDown;
  /**
   * Lower-bound controls in panelDown: the range button followed by groups for nMin, xMin, chi2Min
   * and tMin, whose visibility each comes from its own model method.
   */
  public JButton buttonRange;
  public JLabel labelNMin;
  public JTextField fieldNMin;
  public JSliderDouble sliderNMin;
  public JLabel labelXMin;
  public JTextField fieldXMin;
  public JSliderDouble sliderXMin;
  public JLabel labelC2Min;
  public JTextField fieldC2Min;
  public JSliderDouble sliderC2Min;
  public JLabel labelTMin;
  public JTextField fieldTMin;
  public JSliderDouble sliderTMin;
  /**
   * Output-only fields for prob and sig; both are created with editable false and shown only while
   * showRange is true.
   */
  public JLabel labelProb;
  public JTextField fieldProb;
  public JLabel labelSig;
  public JTextField fieldSig;
  public JLabel labelSig2;
  // --------------------------
  // Variables
  // --------------------------

  private boolean __binomial_canBeChanged__ = true;
  /**
   * Together with the binomial flag above, one flag per model variable. blockVariable clears a
   * flag, and propagateValues then skips that variable so it cannot overwrite the view's value;
   * read(String) sets the flag again once the view's value has been copied into the model, and
   * reset sets them all back to true.
   */
  private boolean __N_canBeChanged__ = true;
  private boolean __p_canBeChanged__ = true;
  private boolean __NMax_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __pmf_canBeChanged__ = true;
  private boolean __pmfc_canBeChanged__ = true;
  private boolean __fact_canBeChanged__ = true;
  private boolean __maxPmf_canBeChanged__ = true;
  private boolean __maxX_canBeChanged__ = true;
  private boolean __maxY_canBeChanged__ = true;
  private boolean __showRange_canBeChanged__ = true;
  private boolean __nMin_canBeChanged__ = true;
  private boolean __prob_canBeChanged__ = true;
  private boolean __sig_canBeChanged__ = true;
  private boolean __autoY_canBeChanged__ = true;
  private boolean __poisson_canBeChanged__ = true;
  private boolean __nu_canBeChanged__ = true;
  private boolean __nShow_canBeChanged__ = true;
  private boolean __gaussian_canBeChanged__ = true;
  private boolean __mu_canBeChanged__ = true;
  private boolean __s_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __xMin_canBeChanged__ = true;
  private boolean __xRange_canBeChanged__ = true;
  private boolean __yRange_canBeChanged__ = true;
  private boolean __z_canBeChanged__ = true;
  private boolean __chisquare_canBeChanged__ = true;
  private boolean __nDof_canBeChanged__ = true;
  private boolean __chi2Min_canBeChanged__ = true;
  private boolean __student_canBeChanged__ = true;
  private boolean __tMin_canBeChanged__ = true;


  /**
   * The order of steps matters: the model must know its view and be reset before initialize, the
   * elements must exist before the second update, and listeners are added only after simulation
   * updates are switched back on.
   */
  public probDistView(probDistSimulation simulation, String _viewName, Frame _desktop) {
    super(simulation,_viewName,_desktop);
    _simulation = simulation;
    _model = (probDist) simulation.getModel();

    // Gives the model a back-reference to this view; the targets added next make the names
    // "_simulation" and "_model" usable in element action strings and %-wrapped property values.
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Puts the model into its starting state before initialize and before any values are
    // propagated into elements.
    _model._resetModel(); // only once before initializing
    initialize();

    // Simulation updates are switched off for the whole setup phase, including both update calls,
    // and switched back on once every element exists.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase system property is absent, new URL(null) throws
      // MalformedURLException, which the empty catch swallows, leaving the user codebase unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    // This first update runs before any element exists; the second one, after createControl,
    // pushes the current model values into the new elements.
    update();
    // Swing components must be built on the event dispatch thread: if already on it, build
    // directly, otherwise invokeAndWait blocks this thread until createControl finishes, so later
    // steps see every element. Exceptions from that call are printed and construction continues.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // Wait until the control is created
      try{ SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } }); }
      catch(InvocationTargetException exc) { exc.printStackTrace(); } catch(InterruptedException exc) { exc.printStackTrace();}
    }
    // Runs only after createControl, once all named elements exist.
    addElementsMenuEntries();
    update();

    // Re-enables simulation updates, then registers each model variable by the same name used in
    // read, propagateValues and blockVariable; a name missing from any of these lists would not be
    // kept in step.
    setUpdateSimulation(true);
    // Add (listener) to Variables of the blocking model
    addListener("binomial");
    addListener("N");
    addListener("p");
    addListener("NMax");
    addListener("n");
    addListener("pmf");
    addListener("pmfc");
    addListener("fact");
    addListener("maxPmf");
    addListener("maxX");
    addListener("maxY");
    addListener("showRange");
    addListener("nMin");
    addListener("prob");
    addListener("sig");
    addListener("autoY");
    addListener("poisson");
    addListener("nu");
    addListener("nShow");
    addListener("gaussian");
    addListener("mu");
    addListener("s");
    addListener("x");
    addListener("y");
    addListener("xMin");
    addListener("xRange");
    addListener("yRange");
    addListener("z");
    addListener("chisquare");
    addListener("nDof");
    addListener("chi2Min");
    addListener("student");
    addListener("tMin");
  }

  public void read() {} // Always empty! Use read(String) instead

  /**
   * Copies the single view variable named _n into the matching model field and unblocks it. Every
   * name is compared in turn, but only a matching one acts; an unknown name, or null, changes
   * nothing because the comparisons call equals on the literals.
   */
  public void read(String _n) {
    if("binomial".equals(_n)) {
      _model.binomial = getBoolean("binomial");
      __binomial_canBeChanged__ = true;
    }
    if("N".equals(_n)) {
      // Integer variables are read with getInt and doubles with getDouble, matching the declared
      // types of the model fields.
      _model.N = getInt("N");
      __N_canBeChanged__ = true;
    }
    if("p".equals(_n)) {
      _model.p = getDouble("p");
      __p_canBeChanged__ = true;
    }
    if("NMax".equals(_n)) {
      _model.NMax = getInt("NMax");
      __NMax_canBeChanged__ = true;
    }
    if("n".equals(_n)) {
      // Array values are copied element by element into the model's existing array, never
      // replacing it, and the count is capped at the shorter length. Example: a view array of
      // length 12 and a model array of length 10 copy 10 values and ignore the last 2; a view
      // array of length 4 overwrites only indices 0 to 3 and leaves the rest unchanged.
      double[] n = (double[])getValue("n").getObject();
      int _count = n.length;
      if(_count>_model.n.length) _count = _model.n.length;
      for(int i = 0;i<_count;i++) {
        _model.n[i] = n[i];
      } // end of for i
      __n_canBeChanged__ = true;
    }
    if("pmf".equals(_n)) {
      double[] pmf = (double[])getValue("pmf").getObject();
      int _count = pmf.length;
      if(_count>_model.pmf.length) _count = _model.pmf.length;
      for(int i = 0;i<_count;i++) {
        _model.pmf[i] = pmf[i];
      } // end of for i
      __pmf_canBeChanged__ = true;
    }
    if("pmfc".equals(_n)) {
      double[] pmfc = (double[])getValue("pmfc").getObject();
      int _count = pmfc.length;
      if(_count>_model.pmfc.length) _count = _model.pmfc.length;
      for(int i = 0;i<_count;i++) {
        _model.pmfc[i] = pmfc[i];
      } // end of for i
      __pmfc_canBeChanged__ = true;
    }
    if("fact".equals(_n)) {
      double[] fact = (double[])getValue("fact").getObject();
      int _count = fact.length;
      if(_count>_model.fact.length) _count = _model.fact.length;
      for(int i = 0;i<_count;i++) {
        _model.fact[i] = fact[i];
      } // end of for i
      __fact_canBeChanged__ = true;
    }
    if("maxPmf".equals(_n)) {
      _model.maxPmf = getDouble("maxPmf");
      __maxPmf_canBeChanged__ = true;
    }
    if("maxX".equals(_n)) {
      _model.maxX = getDouble("maxX");
      __maxX_canBeChanged__ = true;
    }
    if("maxY".equals(_n)) {
      _model.maxY = getDouble("maxY");
      __maxY_canBeChanged__ = true;
    }
    if("showRange".equals(_n)) {
      _model.showRange = getBoolean("showRange");
      __showRange_canBeChanged__ = true;
    }
    if("nMin".equals(_n)) {
      _model.nMin = getInt("nMin");
      __nMin_canBeChanged__ = true;
    }
    if("prob".equals(_n)) {
      _model.prob = getDouble("prob");
      __prob_canBeChanged__ = true;
    }
    if("sig".equals(_n)) {
      _model.sig = getDouble("sig");
      __sig_canBeChanged__ = true;
    }
    if("autoY".equals(_n)) {
      _model.autoY = getBoolean("autoY");
      __autoY_canBeChanged__ = true;
    }
    if("poisson".equals(_n)) {
      _model.poisson = getBoolean("poisson");
      __poisson_canBeChanged__ = true;
    }
    if("nu".equals(_n)) {
      _model.nu = getDouble("nu");
      __nu_canBeChanged__ = true;
    }
    if("nShow".equals(_n)) {
      _model.nShow = getInt("nShow");
      __nShow_canBeChanged__ = true;
    }
    if("gaussian".equals(_n)) {
      _model.gaussian = getBoolean("gaussian");
      __gaussian_canBeChanged__ = true;
    }
    if("mu".equals(_n)) {
      _model.mu = getDouble("mu");
      __mu_canBeChanged__ = true;
    }
    if("s".equals(_n)) {
      _model.s = getDouble("s");
      __s_canBeChanged__ = true;
    }
    if("x".equals(_n)) {
      double[] x = (double[])getValue("x").getObject();
      int _count = x.length;
      if(_count>_model.x.length) _count = _model.x.length;
      for(int i = 0;i<_count;i++) {
        _model.x[i] = x[i];
      } // end of for i
      __x_canBeChanged__ = true;
    }
    if("y".equals(_n)) {
      double[] y = (double[])getValue("y").getObject();
      int _count = y.length;
      if(_count>_model.y.length) _count = _model.y.length;
      for(int i = 0;i<_count;i++) {
        _model.y[i] = y[i];
      } // end of for i
      __y_canBeChanged__ = true;
    }
    if("xMin".equals(_n)) {
      _model.xMin = getDouble("xMin");
      __xMin_canBeChanged__ = true;
    }
    if("xRange".equals(_n)) {
      double[] xRange = (double[])getValue("xRange").getObject();
      int _count = xRange.length;
      if(_count>_model.xRange.length) _count = _model.xRange.length;
      for(int i = 0;i<_count;i++) {
        _model.xRange[i] = xRange[i];
      } // end of for i
      __xRange_canBeChanged__ = true;
    }
    if("yRange".equals(_n)) {
      double[] yRange = (double[])getValue("yRange").getObject();
      int _count = yRange.length;
      if(_count>_model.yRange.length) _count = _model.yRange.length;
      for(int i = 0;i<_count;i++) {
        _model.yRange[i] = yRange[i];
      } // end of for i
      __yRange_canBeChanged__ = true;
    }
    if("z".equals(_n)) {
      _model.z = getDouble("z");
      __z_canBeChanged__ = true;
    }
    if("chisquare".equals(_n)) {
      _model.chisquare = getBoolean("chisquare");
      __chisquare_canBeChanged__ = true;
    }
    if("nDof".equals(_n)) {
      _model.nDof = getInt("nDof");
      __nDof_canBeChanged__ = true;
    }
    if("chi2Min".equals(_n)) {
      _model.chi2Min = getDouble("chi2Min");
      __chi2Min_canBeChanged__ = true;
    }
    if("student".equals(_n)) {
      _model.student = getBoolean("student");
      __student_canBeChanged__ = true;
    }
    if("tMin".equals(_n)) {
      _model.tMin = getDouble("tMin");
      __tMin_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model state into the view: the play and pause state always, then each model variable
   * whose flag is still true. Arrays are passed as the model's own arrays; a blocked variable
   * keeps whatever value the view holds until read or reset unblocks it.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__binomial_canBeChanged__) {
      setValue("binomial",_model.binomial);
    }
    if(__N_canBeChanged__) {
      setValue("N",_model.N);
    }
    if(__p_canBeChanged__) {
      setValue("p",_model.p);
    }
    if(__NMax_canBeChanged__) {
      setValue("NMax",_model.NMax);
    }
    if(__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if(__pmf_canBeChanged__) {
      setValue("pmf",_model.pmf);
    }
    if(__pmfc_canBeChanged__) {
      setValue("pmfc",_model.pmfc);
    }
    if(__fact_canBeChanged__) {
      setValue("fact",_model.fact);
    }
    if(__maxPmf_canBeChanged__) {
      setValue("maxPmf",_model.maxPmf);
    }
    if(__maxX_canBeChanged__) {
      setValue("maxX",_model.maxX);
    }
    if(__maxY_canBeChanged__) {
      setValue("maxY",_model.maxY);
    }
    if(__showRange_canBeChanged__) {
      setValue("showRange",_model.showRange);
    }
    if(__nMin_canBeChanged__) {
      setValue("nMin",_model.nMin);
    }
    if(__prob_canBeChanged__) {
      setValue("prob",_model.prob);
    }
    if(__sig_canBeChanged__) {
      setValue("sig",_model.sig);
    }
    if(__autoY_canBeChanged__) {
      setValue("autoY",_model.autoY);
    }
    if(__poisson_canBeChanged__) {
      setValue("poisson",_model.poisson);
    }
    if(__nu_canBeChanged__) {
      setValue("nu",_model.nu);
    }
    if(__nShow_canBeChanged__) {
      setValue("nShow",_model.nShow);
    }
    if(__gaussian_canBeChanged__) {
      setValue("gaussian",_model.gaussian);
    }
    if(__mu_canBeChanged__) {
      setValue("mu",_model.mu);
    }
    if(__s_canBeChanged__) {
      setValue("s",_model.s);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__xMin_canBeChanged__) {
      setValue("xMin",_model.xMin);
    }
    if(__xRange_canBeChanged__) {
      setValue("xRange",_model.xRange);
    }
    if(__yRange_canBeChanged__) {
      setValue("yRange",_model.yRange);
    }
    if(__z_canBeChanged__) {
      setValue("z",_model.z);
    }
    if(__chisquare_canBeChanged__) {
      setValue("chisquare",_model.chisquare);
    }
    if(__nDof_canBeChanged__) {
      setValue("nDof",_model.nDof);
    }
    if(__chi2Min_canBeChanged__) {
      setValue("chi2Min",_model.chi2Min);
    }
    if(__student_canBeChanged__) {
      setValue("student",_model.student);
    }
    if(__tMin_canBeChanged__) {
      setValue("tMin",_model.tMin);
    }
  }

  /**
   * Marks the named variable as blocked so later propagateValues calls skip it; an unknown name
   * changes nothing. Only read with the same name or reset unblocks it again.
   */
  public void blockVariable(String _n) {
    if("binomial".equals(_n)) {
      __binomial_canBeChanged__ = false;
    }
    if("N".equals(_n)) {
      __N_canBeChanged__ = false;
    }
    if("p".equals(_n)) {
      __p_canBeChanged__ = false;
    }
    if("NMax".equals(_n)) {
      __NMax_canBeChanged__ = false;
    }
    if("n".equals(_n)) {
      __n_canBeChanged__ = false;
    }
    if("pmf".equals(_n)) {
      __pmf_canBeChanged__ = false;
    }
    if("pmfc".equals(_n)) {
      __pmfc_canBeChanged__ = false;
    }
    if("fact".equals(_n)) {
      __fact_canBeChanged__ = false;
    }
    if("maxPmf".equals(_n)) {
      __maxPmf_canBeChanged__ = false;
    }
    if("maxX".equals(_n)) {
      __maxX_canBeChanged__ = false;
    }
    if("maxY".equals(_n)) {
      __maxY_canBeChanged__ = false;
    }
    if("showRange".equals(_n)) {
      __showRange_canBeChanged__ = false;
    }
    if("nMin".equals(_n)) {
      __nMin_canBeChanged__ = false;
    }
    if("prob".equals(_n)) {
      __prob_canBeChanged__ = false;
    }
    if("sig".equals(_n)) {
      __sig_canBeChanged__ = false;
    }
    if("autoY".equals(_n)) {
      __autoY_canBeChanged__ = false;
    }
    if("poisson".equals(_n)) {
      __poisson_canBeChanged__ = false;
    }
    if("nu".equals(_n)) {
      __nu_canBeChanged__ = false;
    }
    if("nShow".equals(_n)) {
      __nShow_canBeChanged__ = false;
    }
    if("gaussian".equals(_n)) {
      __gaussian_canBeChanged__ = false;
    }
    if("mu".equals(_n)) {
      __mu_canBeChanged__ = false;
    }
    if("s".equals(_n)) {
      __s_canBeChanged__ = false;
    }
    if("x".equals(_n)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_n)) {
      __y_canBeChanged__ = false;
    }
    if("xMin".equals(_n)) {
      __xMin_canBeChanged__ = false;
    }
    if("xRange".equals(_n)) {
      __xRange_canBeChanged__ = false;
    }
    if("yRange".equals(_n)) {
      __yRange_canBeChanged__ = false;
    }
    if("z".equals(_n)) {
      __z_canBeChanged__ = false;
    }
    if("chisquare".equals(_n)) {
      __chisquare_canBeChanged__ = false;
    }
    if("nDof".equals(_n)) {
      __nDof_canBeChanged__ = false;
    }
    if("chi2Min".equals(_n)) {
      __chi2Min_canBeChanged__ = false;
    }
    if("student".equals(_n)) {
      __student_canBeChanged__ = false;
    }
    if("tMin".equals(_n)) {
      __tMin_canBeChanged__ = false;
    }
  }

  /**
   * Builds every element by name through addElement, with the parent property nesting each into an
   * element created earlier, so parents must be added before their children. Each element gets
   * updateAfterModelAction() as its _ejs_SecondAction_ property.
   */
  private void createControl() {
    ControlElement ce;
    // Registered under the name "_TOP_SECRET_" as a frame that is never visible, with waitForReset
    // set; no field keeps a reference to it.
    ce = addElement(new ControlFrame(),"_TOP_SECRET_");
    ce.setProperty("waitForReset","true");
    ce.setProperty("visible","false");
    ce.setProperty("background","green");
    ce.setProperty("size","100,100");
    // Main window with a border layout: plottingPanel takes its centre and buttonsPanel its south
    // edge. The exit property is set to true.
    plottingFrame = (Component)addElement(new ControlFrame(),"plottingFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("waitForReset","true")
        .setProperty("title","Probability Distributions      contact@demo.example")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("size","628,499")
        .getObject();
    // X is autoscaled, while Y runs from 0 to the value the model method returns, so bar and curve
    // heights above that value fall outside the visible range.
    plottingPanel = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","plottingFrame")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","0.")
        .setProperty("minimumY","0.")
        .setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%")
        .setProperty("title","Binomial distribution")
        .setProperty("titleFont","Arial,PLAIN,20")
        .setProperty("titleX","n")
        .setProperty("titleY","f(n|N,p)")
        .setProperty("background","WHITE")
        .setProperty("font","Arial,PLAIN,18")
        .getObject();
    // One rectangle per element: x from n, height from pmf, anchored on its south side at y 0,
    // width 0.5, outlined in blue and unfilled. How many elements and whether the set shows both
    // come from model methods.
    shapeSet = (Set)addElement(new ControlShapeSet2D(),"shapeSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("numberOfElements","%_model._method_for_shapeSet_numberOfElements()%")
        .setProperty("x","n")
        .setProperty("y","0.")
        .setProperty("sizeX","0.5")
        .setProperty("sizeY","pmf")
        .setProperty("visible","%_model._method_for_shapeSet_visible()%")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH")
        .setProperty("lineColor","BLUE")
        .setProperty("lineWidth","2")
        .setProperty("drawingLines","true")
        .setProperty("drawingFill","false")
        .getObject();
    // Same geometry as shapeSet but filled and with heights from pmfc, drawn at the same n
    // positions; its element count and visibility come from separate model methods.
    shapeSet2 = (Set)addElement(new ControlShapeSet2D(),"shapeSet2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("numberOfElements","%_model._method_for_shapeSet2_numberOfElements()%")
        .setProperty("x","n")
        .setProperty("y","0.")
        .setProperty("sizeX","0.5")
        .setProperty("sizeY","pmfc")
        .setProperty("visible","%_model._method_for_shapeSet2_visible()%")
        .setProperty("style","RECTANGLE")
        .setProperty("elementposition","SOUTH")
        .setProperty("drawingLines","true")
        .setProperty("drawingFill","true")
        .getObject();
    // An open polyline through the points (x[i], y[i]), drawn as a three-pixel blue line without
    // fill.
    polygonGaus = (ElementPolygon)addElement(new ControlPolygon2D(),"polygonGaus")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("xData","x")
        .setProperty("yData","y")
        .setProperty("visible","%_model._method_for_polygonGaus_visible()%")
        .setProperty("closed","false")
        .setProperty("lineColor","BLUE")
        .setProperty("lineWidth","3")
        .setProperty("drawingLines","true")
        .setProperty("drawingFill","false")
        .getObject();
    // Closed and filled blue with no outline, so the points in xRange/yRange outline the shaded
    // area.
    polygonGausRange = (ElementPolygon)addElement(new ControlPolygon2D(),"polygonGausRange")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","plottingPanel")
        .setProperty("xData","xRange")
        .setProperty("yData","yRange")
        .setProperty("visible","%_model._method_for_polygonGausRange_visible()%")
        .setProperty("closed","true")
        .setProperty("fillColor","BLUE")
        .setProperty("drawingLines","false")
        .setProperty("drawingFill","true")
        .getObject();
    // Control area under the plot; its own border layout stacks panelUp (north), panelCenter
    // (centre) and panelDown (south).
    buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","plottingFrame")
        .setProperty("layout","BORDER:0,0")
        .setProperty("borderType","LOWERED_ETCHED")
        .getObject();
    panelUp = (JPanel)addElement(new ControlPanel(),"panelUp")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","buttonsPanel")
        .setProperty("layout","FLOW:center,0,0")
        .getObject();
    // Binomial and Poisson buttons give both an action and an actionon method to the model, while
    // the other three give only an action.
    radioButtonBinom = (JRadioButton)addElement(new ControlRadioButton(),"radioButtonBinom")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","binomial")
        .setProperty("text","Binomial  ")
        .setProperty("action","_model._method_for_radioButtonBinom_action()")
        .setProperty("actionon","_model._method_for_radioButtonBinom_actionon()")
        .getObject();
    radioButtonPois = (JRadioButton)addElement(new ControlRadioButton(),"radioButtonPois")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","poisson")
        .setProperty("text","Poisson  ")
        .setProperty("action","_model._method_for_radioButtonPois_action()")
        .setProperty("actionon","_model._method_for_radioButtonPois_actionon()")
        .getObject();
    radioButtonGaus = (JRadioButton)addElement(new ControlRadioButton(),"radioButtonGaus")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","gaussian")
        .setProperty("text","Gaussian  ")
        .setProperty("action","_model._method_for_radioButtonGaus_action()")
        .getObject();
    // The only radio button created with selected set to true; reset sets it again.
    radioButtonChi2 = (JRadioButton)addElement(new ControlRadioButton(),"radioButtonChi2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","chisquare")
        .setProperty("selected","true")
        .setProperty("text","Chi-square  ")
        .setProperty("action","_model._method_for_radioButtonChi2_action()")
        .getObject();
    radioButtonStudent = (JRadioButton)addElement(new ControlRadioButton(),"radioButtonStudent")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","student")
        .setProperty("text","Student's t")
        .setProperty("action","_model._method_for_radioButtonStudent_action()")
        .getObject();
    labelMaxX = (JLabel)addElement(new ControlLabel(),"labelMaxX")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("text","       max x =")
        .getObject();
    // The format pattern "0." writes the number with no decimal digits, and the action method runs
    // after an edit is entered.
    fieldMaxX = (JTextField)addElement(new ControlParsedNumberField(),"fieldMaxX")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","maxX")
        .setProperty("format","0.")
        .setProperty("editable","%_model._method_for_fieldMaxX_editable()%")
        .setProperty("action","_model._method_for_fieldMaxX_action()")
        .setProperty("size","30,25")
        .getObject();
    labelMaxY = (JLabel)addElement(new ControlLabel(),"labelMaxY")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("text","  max y =")
        .getObject();
    fieldMaxY = (JTextField)addElement(new ControlParsedNumberField(),"fieldMaxY")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","maxY")
        .setProperty("format","0.0")
        .setProperty("editable","%_model._method_for_fieldMaxY_editable()%")
        .setProperty("action","_model._method_for_fieldMaxY_action()")
        .setProperty("size","30,25")
        .getObject();
    // Created hidden; reset applies visible false again, so no code in this class makes it appear.
    checkBoxAutoY = (JCheckBox)addElement(new ControlCheckBox(),"checkBoxAutoY")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelUp")
        .setProperty("variable","autoY")
        .setProperty("text","Auto scale y")
        .setProperty("visible","false")
        .getObject();
    panelCenter = (JPanel)addElement(new ControlPanel(),"panelCenter")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","buttonsPanel")
        .setProperty("layout","FLOW:center,0,0")
        .getObject();
    // Uses an image rather than text, loaded from the given classpath resource path.
    resetButton = (JButton)addElement(new ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("action","_model._method_for_resetButton_action()")
        .getObject();
    // Labels, fields and sliders for p and N take the variable name binomial as their visible
    // property, so they appear and disappear together with that flag.
    labelP = (JLabel)addElement(new ControlLabel(),"labelP")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text"," p =")
        .setProperty("visible","binomial")
        .getObject();
    fieldP = (JTextField)addElement(new ControlParsedNumberField(),"fieldP")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","p")
        .setProperty("action","_model._method_for_fieldP_action()")
        .setProperty("visible","binomial")
        .setProperty("size","60,25")
        .getObject();
    // Slider range 0.001 to 0.999, so p set through the slider never reaches 0 or 1; each slider
    // names separate press, drag and release methods on the model.
    sliderP = (JSliderDouble)addElement(new ControlSlider(),"sliderP")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","p")
        .setProperty("minimum","0.001")
        .setProperty("maximum","0.999")
        .setProperty("pressaction","_model._method_for_sliderP_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderP_dragaction()")
        .setProperty("action","_model._method_for_sliderP_action()")
        .setProperty("visible","binomial")
        .setProperty("size","120,20")
        .getObject();
    labelN = (JLabel)addElement(new ControlLabel(),"labelN")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text"," N =")
        .setProperty("visible","binomial")
        .getObject();
    // The two leading spaces in the format pattern "  0" are printed literally before the digits.
    fieldN = (JTextField)addElement(new ControlParsedNumberField(),"fieldN")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","N")
        .setProperty("format","  0")
        .setProperty("action","_model._method_for_fieldN_action()")
        .setProperty("visible","binomial")
        .setProperty("size","30,25")
        .getObject();
    // Minimum is the constant 1, but the maximum is bound to the NMax variable, so the slider
    // range follows the model's NMax.
    sliderN = (JSliderDouble)addElement(new ControlSlider(),"sliderN")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","N")
        .setProperty("minimum","1")
        .setProperty("maximum","NMax")
        .setProperty("pressaction","_model._method_for_sliderN_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderN_dragaction()")
        .setProperty("action","_model._method_for_sliderN_action()")
        .setProperty("visible","binomial")
        .setProperty("size","120,20")
        .getObject();
    // At run time the label text is "$\nu$", because the Java escape leaves a single backslash.
    labelNu = (JLabel)addElement(new ControlLabel(),"labelNu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text","   $\\nu$ = ")
        .setProperty("visible","poisson")
        .getObject();
    fieldNu = (JTextField)addElement(new ControlParsedNumberField(),"fieldNu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","nu")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldNu_action()")
        .setProperty("visible","poisson")
        .setProperty("size","70,25")
        .getObject();
    // Wider than the other sliders (160 pixels) and runs from 0 to 50 for nu.
    sliderNu = (JSliderDouble)addElement(new ControlSlider(),"sliderNu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","nu")
        .setProperty("minimum","0.0")
        .setProperty("maximum","50.")
        .setProperty("pressaction","_model._method_for_sliderNu_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderNu_dragaction()")
        .setProperty("action","_model._method_for_sliderNu_action()")
        .setProperty("visible","poisson")
        .setProperty("size","160,20")
        .getObject();
    labelMu = (JLabel)addElement(new ControlLabel(),"labelMu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text","   $\\mu$ = ")
        .setProperty("visible","gaussian")
        .getObject();
    fieldMu = (JTextField)addElement(new ControlParsedNumberField(),"fieldMu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","mu")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldMu_action()")
        .setProperty("visible","gaussian")
        .setProperty("size","70,25")
        .getObject();
    // Range -5 to 5, the same range as sliderXMin.
    sliderMu = (JSliderDouble)addElement(new ControlSlider(),"sliderMu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","mu")
        .setProperty("minimum","-5")
        .setProperty("maximum","5")
        .setProperty("pressaction","_model._method_for_sliderMu_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderMu_dragaction()")
        .setProperty("action","_model._method_for_sliderMu_action()")
        .setProperty("visible","gaussian")
        .setProperty("size","120,20")
        .getObject();
    labelSigma = (JLabel)addElement(new ControlLabel(),"labelSigma")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text","   $\\sigma$ = ")
        .setProperty("visible","gaussian")
        .getObject();
    fieldSigma = (JTextField)addElement(new ControlParsedNumberField(),"fieldSigma")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","s")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldSigma_action()")
        .setProperty("visible","gaussian")
        .setProperty("size","70,25")
        .getObject();
    // Minimum 0.01, so sigma set through the slider stays above zero.
    sliderSigma = (JSliderDouble)addElement(new ControlSlider(),"sliderSigma")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","s")
        .setProperty("minimum","0.01")
        .setProperty("maximum","5")
        .setProperty("pressaction","_model._method_for_sliderSigma_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderSigma_dragaction()")
        .setProperty("action","_model._method_for_sliderSigma_action()")
        .setProperty("visible","gaussian")
        .setProperty("size","120,20")
        .getObject();
    // Unlike the other parameter groups, the nDof label, field and slider each take visibility
    // from a separate model method instead of one shared variable.
    labelNDof = (JLabel)addElement(new ControlLabel(),"labelNDof")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("text"," n Dof =")
        .setProperty("visible","%_model._method_for_labelNDof_visible()%")
        .getObject();
    fieldNDof = (JTextField)addElement(new ControlParsedNumberField(),"fieldNDof")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","nDof")
        .setProperty("format","  0")
        .setProperty("action","_model._method_for_fieldNDof_action()")
        .setProperty("visible","%_model._method_for_fieldNDof_visible()%")
        .setProperty("size","30,25")
        .getObject();
    // Minimum is the constant 1, while the maximum comes from a model method; reset restores only
    // the minimum and size.
    sliderNDof = (JSliderDouble)addElement(new ControlSlider(),"sliderNDof")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelCenter")
        .setProperty("variable","nDof")
        .setProperty("minimum","1")
        .setProperty("maximum","%_model._method_for_sliderNDof_maximum()%")
        .setProperty("pressaction","_model._method_for_sliderNDof_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderNDof_dragaction()")
        .setProperty("action","_model._method_for_sliderNDof_action()")
        .setProperty("visible","%_model._method_for_sliderNDof_visible()%")
        .setProperty("size","120,20")
        .getObject();
    panelDown = (JPanel)addElement(new ControlPanel(),"panelDown")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","buttonsPanel")
        .setProperty("layout","FLOW:center,0,0")
        .getObject();
    // Has no visibility setting, so it shows in every mode; its action is a model method.
    buttonRange = (JButton)addElement(new ControlButton(),"buttonRange")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","range")
        .setProperty("action","_model._method_for_buttonRange_action()")
        .getObject();
    labelNMin = (JLabel)addElement(new ControlLabel(),"labelNMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  nMin = ")
        .setProperty("visible","%_model._method_for_labelNMin_visible()%")
        .getObject();
    fieldNMin = (JTextField)addElement(new ControlParsedNumberField(),"fieldNMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","nMin")
        .setProperty("format","   0")
        .setProperty("action","_model._method_for_fieldNMin_action()")
        .setProperty("visible","%_model._method_for_fieldNMin_visible()%")
        .setProperty("size","30,25")
        .getObject();
    // Slider range 0 to 100 for nMin, an int model field that read fills with getInt.
    sliderNMin = (JSliderDouble)addElement(new ControlSlider(),"sliderNMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","nMin")
        .setProperty("minimum","0.")
        .setProperty("maximum","100.")
        .setProperty("pressaction","_model._method_for_sliderNMin_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderNMin_dragaction()")
        .setProperty("action","_model._method_for_sliderNMin_action()")
        .setProperty("visible","%_model._method_for_sliderNMin_visible()%")
        .getObject();
    labelXMin = (JLabel)addElement(new ControlLabel(),"labelXMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  xMin = ")
        .setProperty("visible","%_model._method_for_labelXMin_visible()%")
        .getObject();
    // Field and slider for xMin, range -5 to 5, each visible according to its own model method.
    fieldXMin = (JTextField)addElement(new ControlParsedNumberField(),"fieldXMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","xMin")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldXMin_action()")
        .setProperty("visible","%_model._method_for_fieldXMin_visible()%")
        .setProperty("size","70,25")
        .getObject();
    sliderXMin = (JSliderDouble)addElement(new ControlSlider(),"sliderXMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","xMin")
        .setProperty("minimum","-5")
        .setProperty("maximum","5")
        .setProperty("pressaction","_model._method_for_sliderXMin_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderXMin_dragaction()")
        .setProperty("action","_model._method_for_sliderXMin_action()")
        .setProperty("visible","%_model._method_for_sliderXMin_visible()%")
        .getObject();
    // Label, field and slider for chi2Min; the slider is created in createLastControls.
    labelC2Min = (JLabel)addElement(new ControlLabel(),"labelC2Min")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  $\\chi$2 Min = ")
        .setProperty("visible","%_model._method_for_labelC2Min_visible()%")
        .getObject();
    fieldC2Min = (JTextField)addElement(new ControlParsedNumberField(),"fieldC2Min")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","chi2Min")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldC2Min_action()")
        .setProperty("visible","%_model._method_for_fieldC2Min_visible()%")
        .setProperty("size","70,25")
        .getObject();
    // Must stay the final step: the remaining elements go into panelDown, which exists only after
    // the code above has run.
    createLastControls();
  }

  /**
   * The last elements of createControl, which calls this as its last step. Its elements go into
   * panelDown, which createControl creates.
   */
  private void createLastControls() {
    // Runs from 0 to a maximum given by a model method; reset restores only the minimum.
    sliderC2Min = (JSliderDouble)addElement(new ControlSlider(),"sliderC2Min")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","chi2Min")
        .setProperty("minimum","0.")
        .setProperty("maximum","%_model._method_for_sliderC2Min_maximum()%")
        .setProperty("pressaction","_model._method_for_sliderC2Min_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderC2Min_dragaction()")
        .setProperty("action","_model._method_for_sliderC2Min_action()")
        .setProperty("visible","%_model._method_for_sliderC2Min_visible()%")
        .getObject();
    // Label, field and slider for tMin, the slider ranging from 0 to 10.
    labelTMin = (JLabel)addElement(new ControlLabel(),"labelTMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  t Min = ")
        .setProperty("visible","%_model._method_for_labelTMin_visible()%")
        .getObject();
    fieldTMin = (JTextField)addElement(new ControlParsedNumberField(),"fieldTMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","tMin")
        .setProperty("format"," 0.000")
        .setProperty("action","_model._method_for_fieldTMin_action()")
        .setProperty("visible","%_model._method_for_fieldTMin_visible()%")
        .setProperty("size","70,25")
        .getObject();
    sliderTMin = (JSliderDouble)addElement(new ControlSlider(),"sliderTMin")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","tMin")
        .setProperty("minimum","0.")
        .setProperty("maximum","10.")
        .setProperty("pressaction","_model._method_for_sliderTMin_pressaction()")
        .setProperty("dragaction","_model._method_for_sliderTMin_dragaction()")
        .setProperty("action","_model._method_for_sliderTMin_action()")
        .setProperty("visible","%_model._method_for_sliderTMin_visible()%")
        .getObject();
    // The prob and sig labels, fields and the trailing sigma label all take showRange as their
    // visible property, so they appear as one group.
    labelProb = (JLabel)addElement(new ControlLabel(),"labelProb")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  prob = ")
        .setProperty("visible","showRange")
        .getObject();
    // Not editable, so it only displays prob; the pattern "0.0000000" shows seven decimal places.
    fieldProb = (JTextField)addElement(new ControlParsedNumberField(),"fieldProb")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","prob")
        .setProperty("format","0.0000000")
        .setProperty("editable","false")
        .setProperty("visible","showRange")
        .setProperty("size","80,25")
        .getObject();
    labelSig = (JLabel)addElement(new ControlLabel(),"labelSig")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text","  sig = ")
        .setProperty("visible","showRange")
        .getObject();
    // Not editable, so it only displays sig, with one decimal place.
    fieldSig = (JTextField)addElement(new ControlParsedNumberField(),"fieldSig")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("variable","sig")
        .setProperty("format"," 0.0")
        .setProperty("editable","false")
        .setProperty("visible","showRange")
        .setProperty("size","40,25")
        .getObject();
    labelSig2 = (JLabel)addElement(new ControlLabel(),"labelSig2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panelDown")
        .setProperty("text"," $\\sigma$")
        .setProperty("visible","showRange")
        .getObject();
  }

  /**
   * Restores element properties given as constants in createControl, such as texts, formats,
   * sizes, slider ranges and drawing styles. Properties bound to a variable or a model method are
   * not touched here; later updates set them. All blocking flags are then cleared before the
   * superclass reset.
   */
  public void reset() {
    ControlElement ce;
    // getElement looks up elements by the names used in createControl, so those names must match
    // exactly.
    ce = getElement("plottingFrame");
    ce.setProperty("title","Probability Distributions      contact@demo.example");
    ce.setProperty("visible","true");
    ce = getElement("plottingPanel");
    ce.setProperty("autoscaleX","true");
    ce.setProperty("autoscaleY","false");
    ce.setProperty("minimumX","0.");
    ce.setProperty("minimumY","0.");
    ce.setProperty("title","Binomial distribution");
    ce.setProperty("titleFont","Arial,PLAIN,20");
    ce.setProperty("titleX","n");
    ce.setProperty("titleY","f(n|N,p)");
    ce.setProperty("background","WHITE");
    ce.setProperty("font","Arial,PLAIN,18");
    ce = getElement("shapeSet");
    ce.setProperty("y","0.");
    ce.setProperty("sizeX","0.5");
    ce.setProperty("style","RECTANGLE");
    ce.setProperty("elementposition","SOUTH");
    ce.setProperty("lineColor","BLUE");
    ce.setProperty("lineWidth","2");
    ce.setProperty("drawingLines","true");
    ce.setProperty("drawingFill","false");
    ce = getElement("shapeSet2");
    ce.setProperty("y","0.");
    ce.setProperty("sizeX","0.5");
    ce.setProperty("style","RECTANGLE");
    ce.setProperty("elementposition","SOUTH");
    ce.setProperty("drawingLines","true");
    ce.setProperty("drawingFill","true");
    ce = getElement("polygonGaus");
    ce.setProperty("closed","false");
    ce.setProperty("lineColor","BLUE");
    ce.setProperty("lineWidth","3");
    ce.setProperty("drawingLines","true");
    ce.setProperty("drawingFill","false");
    ce = getElement("polygonGausRange");
    ce.setProperty("closed","true");
    ce.setProperty("fillColor","BLUE");
    ce.setProperty("drawingLines","false");
    ce.setProperty("drawingFill","true");
    ce = getElement("buttonsPanel");
    ce.setProperty("borderType","LOWERED_ETCHED");
    ce = getElement("radioButtonBinom");
    ce.setProperty("text","Binomial  ");
    ce = getElement("radioButtonPois");
    ce.setProperty("text","Poisson  ");
    ce = getElement("radioButtonGaus");
    ce.setProperty("text","Gaussian  ");
    ce = getElement("radioButtonChi2");
    // The Chi-square button is selected again on every reset.
    ce.setProperty("selected","true");
    ce.setProperty("text","Chi-square  ");
    ce = getElement("radioButtonStudent");
    ce.setProperty("text","Student's t");
    ce = getElement("labelMaxX");
    ce.setProperty("text","       max x =");
    ce = getElement("fieldMaxX");
    ce.setProperty("format","0.");
    ce.setProperty("size","30,25");
    ce = getElement("labelMaxY");
    ce.setProperty("text","  max y =");
    ce = getElement("fieldMaxY");
    ce.setProperty("format","0.0");
    ce.setProperty("size","30,25");
    ce = getElement("checkBoxAutoY");
    ce.setProperty("text","Auto scale y");
    ce.setProperty("visible","false");
    ce = getElement("resetButton");
    ce.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    ce = getElement("labelP");
    ce.setProperty("text"," p =");
    ce = getElement("fieldP");
    ce.setProperty("size","60,25");
    ce = getElement("sliderP");
    ce.setProperty("minimum","0.001");
    ce.setProperty("maximum","0.999");
    ce.setProperty("size","120,20");
    ce = getElement("labelN");
    ce.setProperty("text"," N =");
    ce = getElement("fieldN");
    ce.setProperty("format","  0");
    ce.setProperty("size","30,25");
    // The maximum, bound to NMax, is not set here.
    ce = getElement("sliderN");
    ce.setProperty("minimum","1");
    ce.setProperty("size","120,20");
    ce = getElement("labelNu");
    ce.setProperty("text","   $\\nu$ = ");
    ce = getElement("fieldNu");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    ce = getElement("sliderNu");
    ce.setProperty("minimum","0.0");
    ce.setProperty("maximum","50.");
    ce.setProperty("size","160,20");
    ce = getElement("labelMu");
    ce.setProperty("text","   $\\mu$ = ");
    ce = getElement("fieldMu");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    ce = getElement("sliderMu");
    ce.setProperty("minimum","-5");
    ce.setProperty("maximum","5");
    ce.setProperty("size","120,20");
    ce = getElement("labelSigma");
    ce.setProperty("text","   $\\sigma$ = ");
    ce = getElement("fieldSigma");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    ce = getElement("sliderSigma");
    ce.setProperty("minimum","0.01");
    ce.setProperty("maximum","5");
    ce.setProperty("size","120,20");
    ce = getElement("labelNDof");
    ce.setProperty("text"," n Dof =");
    ce = getElement("fieldNDof");
    ce.setProperty("format","  0");
    ce.setProperty("size","30,25");
    // Only the constant minimum and size are restored; the maximum comes from a model method.
    ce = getElement("sliderNDof");
    ce.setProperty("minimum","1");
    ce.setProperty("size","120,20");
    ce = getElement("buttonRange");
    ce.setProperty("text","range");
    ce = getElement("labelNMin");
    ce.setProperty("text","  nMin = ");
    ce = getElement("fieldNMin");
    ce.setProperty("format","   0");
    ce.setProperty("size","30,25");
    ce = getElement("sliderNMin");
    ce.setProperty("minimum","0.");
    ce.setProperty("maximum","100.");
    ce = getElement("labelXMin");
    ce.setProperty("text","  xMin = ");
    ce = getElement("fieldXMin");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    ce = getElement("sliderXMin");
    ce.setProperty("minimum","-5");
    ce.setProperty("maximum","5");
    ce = getElement("labelC2Min");
    ce.setProperty("text","  $\\chi$2 Min = ");
    ce = getElement("fieldC2Min");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    // Its maximum comes from a model method, so only the minimum is restored here.
    ce = getElement("sliderC2Min");
    ce.setProperty("minimum","0.");
    ce = getElement("labelTMin");
    ce.setProperty("text","  t Min = ");
    ce = getElement("fieldTMin");
    ce.setProperty("format"," 0.000");
    ce.setProperty("size","70,25");
    ce = getElement("sliderTMin");
    ce.setProperty("minimum","0.");
    ce.setProperty("maximum","10.");
    ce = getElement("labelProb");
    ce.setProperty("text","  prob = ");
    ce = getElement("fieldProb");
    ce.setProperty("format","0.0000000");
    ce.setProperty("editable","false");
    ce.setProperty("size","80,25");
    ce = getElement("labelSig");
    ce.setProperty("text","  sig = ");
    ce = getElement("fieldSig");
    ce.setProperty("format"," 0.0");
    ce.setProperty("editable","false");
    ce.setProperty("size","40,25");
    ce = getElement("labelSig2");
    ce.setProperty("text"," $\\sigma$");

    // Unblocks every variable so the next propagateValues pushes all model values into the view
    // again, whatever blockVariable calls came before.
    __binomial_canBeChanged__ = true;
    __N_canBeChanged__ = true;
    __p_canBeChanged__ = true;
    __NMax_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __pmf_canBeChanged__ = true;
    __pmfc_canBeChanged__ = true;
    __fact_canBeChanged__ = true;
    __maxPmf_canBeChanged__ = true;
    __maxX_canBeChanged__ = true;
    __maxY_canBeChanged__ = true;
    __showRange_canBeChanged__ = true;
    __nMin_canBeChanged__ = true;
    __prob_canBeChanged__ = true;
    __sig_canBeChanged__ = true;
    __autoY_canBeChanged__ = true;
    __poisson_canBeChanged__ = true;
    __nu_canBeChanged__ = true;
    __nShow_canBeChanged__ = true;
    __gaussian_canBeChanged__ = true;
    __mu_canBeChanged__ = true;
    __s_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __xMin_canBeChanged__ = true;
    __xRange_canBeChanged__ = true;
    __yRange_canBeChanged__ = true;
    __z_canBeChanged__ = true;
    __chisquare_canBeChanged__ = true;
    __nDof_canBeChanged__ = true;
    __chi2Min_canBeChanged__ = true;
    __student_canBeChanged__ = true;
    __tMin_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and flags above have been
    // restored.
    super.reset();
  }


}
