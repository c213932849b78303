/*
 * Connects a probDist model to its probDistView under the Simulation controller, then sets the
 * frame rate, autoplay and locale before any run starts. The constructor links model, controller
 * and view in both directions, runs reset to initialize variables, and finally applies a locale
 * taken from an applet parameter or the current setting. setViewLocale writes fixed texts, number
 * formats and sizes onto named view elements, and initMoodle opens a MoodleConnection only when
 * the applet supplies every required parameter.
 */
package evnoNo;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class probDistSimulation extends Simulation  {

// VIEWS ------------------------
  private probDistView mMainView;


// CONSTRUCTOR ----------------------
  public probDistSimulation(probDist model, String _viewName, java.awt.Frame _desktop, java.net.URL _codebase, boolean _ejsReplaceView) {
    videoUtil= new VideoUtil();
    // Only the exact string "true" in the osp_ejs system property turns this flag on; if reading
    // the property throws, for example a SecurityException in a restricted applet, the flag falls
    // back to false instead of aborting construction.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    // instantiate the model and set up the simulation list and default values
    setModel(model);
    // The model keeps back-references to both its controller and its view, and both are assigned
    // before setView and reset run.
    model._simulation = this;
    // instantiate the view
    mMainView = new probDistView(this,_viewName,_desktop);
    model._view = mMainView;
    // associate the view with the controller
    setView(mMainView);
    // The window name captured here is the same "plottingFrame" that getWindowsList and
    // getMainWindow report, so renaming it means changing all three places.
    if(model._isApplet()) {
      model._getApplet().captureWindow(model, "plottingFrame");
    }
    
    // Display runs at 20 frames per second, while the model decides how many steps happen between
    // repaints.
    setFPS(20);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches leave autoplay off and the variables reset; they differ only in whether
    // autoplay is switched off before or after reset runs.
    if(_ejsReplaceView) {
      setAutoplay(false);
      reset(); // to initialize variables  
    }
    else {
      reset(); // to initialize variables
      setAutoplay(false);
    }
    recreateDescriptionPanel();
    // The applet's "locale" parameter wins when an applet exists and sets it; otherwise the
    // current locale item is applied again so the view texts are still written.
    if((model._getApplet() != null) && model._getApplet().getParameter("locale")!=null) {
      setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    }
    else setLocaleItem(getLocaleItem(),false);
  }

  /**
   * A fresh list is built on every call, so a caller that changes it affects no other caller.
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("plottingFrame");
    return list;
  }

  public String getMainWindow() {
    return "plottingFrame";
  }

  /**
   * Format strings such as "0.000" are decimal patterns: three decimals for the continuous
   * parameters, seven for prob, none for integer fields like N and n Dof. Leading spaces in
   * formats and labels pad the displayed text. Size values give two comma-separated dimensions.
   */
  protected void setViewLocale() {
    mMainView.getConfigurableElement("plottingFrame")
      .setProperty("title","Probability Distributions      contact@demo.example")
      .setProperty("size","628,499");
    mMainView.getConfigurableElement("plottingPanel")
      .setProperty("title","Binomial distribution")
      .setProperty("titleX","n")
      .setProperty("titleY","f(n|N,p)");
    mMainView.getConfigurableElement("radioButtonBinom")
      .setProperty("text","Binomial  ");
    mMainView.getConfigurableElement("radioButtonPois")
      .setProperty("text","Poisson  ");
    mMainView.getConfigurableElement("radioButtonGaus")
      .setProperty("text","Gaussian  ");
    mMainView.getConfigurableElement("radioButtonChi2")
      .setProperty("text","Chi-square  ");
    mMainView.getConfigurableElement("radioButtonStudent")
      .setProperty("text","Student's t");
    mMainView.getConfigurableElement("labelMaxX")
      .setProperty("text","       max x =");
    mMainView.getConfigurableElement("fieldMaxX")
      .setProperty("format","0.")
      .setProperty("size","30,25");
    mMainView.getConfigurableElement("labelMaxY")
      .setProperty("text","  max y =");
    mMainView.getConfigurableElement("fieldMaxY")
      .setProperty("format","0.0")
      .setProperty("size","30,25");
    mMainView.getConfigurableElement("checkBoxAutoY")
      .setProperty("text","Auto scale y");
    mMainView.getConfigurableElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    mMainView.getConfigurableElement("labelP")
      .setProperty("text"," p =");
    mMainView.getConfigurableElement("fieldP")
      .setProperty("size","60,25");
    mMainView.getConfigurableElement("sliderP")
      .setProperty("size","120,20");
    mMainView.getConfigurableElement("labelN")
      .setProperty("text"," N =");
    mMainView.getConfigurableElement("fieldN")
      .setProperty("format","  0")
      .setProperty("size","30,25");
    mMainView.getConfigurableElement("sliderN")
      .setProperty("size","120,20");
    mMainView.getConfigurableElement("labelNu")
      .setProperty("text","   $\\nu$ = ");
    mMainView.getConfigurableElement("fieldNu")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("sliderNu")
      .setProperty("size","160,20");
    mMainView.getConfigurableElement("labelMu")
      .setProperty("text","   $\\mu$ = ");
    mMainView.getConfigurableElement("fieldMu")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("sliderMu")
      .setProperty("size","120,20");
    mMainView.getConfigurableElement("labelSigma")
      .setProperty("text","   $\\sigma$ = ");
    mMainView.getConfigurableElement("fieldSigma")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("sliderSigma")
      .setProperty("size","120,20");
    mMainView.getConfigurableElement("labelNDof")
      .setProperty("text"," n Dof =");
    mMainView.getConfigurableElement("fieldNDof")
      .setProperty("format","  0")
      .setProperty("size","30,25");
    mMainView.getConfigurableElement("sliderNDof")
      .setProperty("size","120,20");
    mMainView.getConfigurableElement("buttonRange")
      .setProperty("text","range");
    mMainView.getConfigurableElement("labelNMin")
      .setProperty("text","  nMin = ");
    mMainView.getConfigurableElement("fieldNMin")
      .setProperty("format","   0")
      .setProperty("size","30,25");
    mMainView.getConfigurableElement("labelXMin")
      .setProperty("text","  xMin = ");
    mMainView.getConfigurableElement("fieldXMin")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("labelC2Min")
      .setProperty("text","  $\\chi$2 Min = ");
    mMainView.getConfigurableElement("fieldC2Min")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("labelTMin")
      .setProperty("text","  t Min = ");
    mMainView.getConfigurableElement("fieldTMin")
      .setProperty("format"," 0.000")
      .setProperty("size","70,25");
    mMainView.getConfigurableElement("labelProb")
      .setProperty("text","  prob = ");
    mMainView.getConfigurableElement("fieldProb")
      .setProperty("format","0.0000000")
      .setProperty("size","80,25");
    mMainView.getConfigurableElement("labelSig")
      .setProperty("text","  sig = ");
    mMainView.getConfigurableElement("fieldSig")
      .setProperty("format"," 0.0")
      .setProperty("size","40,25");
    mMainView.getConfigurableElement("labelSig2")
      .setProperty("text"," $\\sigma$");
    // The superclass call comes last, after every element of this view has received its texts.
    super.setViewLocale();
  }

  public LauncherApplet initMoodle() {
    // The base setup may return null, and this method passes that null straight on to the caller.
    LauncherApplet applet = super.initMoodle();
    // If the applet is missing, or any one of the six parameters moodle_upload_file, ejsapp_id,
    // user_id, context_id, language or username is absent, no connection is made and the applet is
    // returned unchanged.
    if ((applet==null) || (applet.getParameter("moodle_upload_file")==null) || (applet.getParameter("ejsapp_id")==null) || (applet.getParameter("user_id")==null) || (applet.getParameter("context_id")==null) || (applet.getParameter("language")==null) || (applet.getParameter("username")==null)) return applet;
    // The inherited moodle field is assigned only on this path, so elsewhere it keeps whatever
    // value the superclass gave it.
    moodle = new MoodleConnection(applet, this);
    return applet;
  }

} // end of Simulation subclass
