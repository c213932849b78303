/*
 * Models five probability distributions for an interactive plot: binomial and Poisson as discrete
 * bars, and Gaussian, chi-square and Student's t as sampled curves, each with a shaded tail region
 * and its tail probability. _resetModel sets defaults and allocates the arrays, and
 * _initialization1 fills the factorial table and selects the binomial case. After that, user
 * actions call sel_dist, fill_pmf or fill_xy, which rewrite the shared public arrays and scalars
 * that the view reads through the _method_for_ accessors. The table fact is shared state indexed
 * by fill_pmf and gammaHalf, so it must be filled before either runs. sel_dist sets exactly one of
 * the five distribution flags; prob holds the current tail probability and sig its normal
 * quantile.
 */
package evnoNo;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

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
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class represents the source code of the Model subsystem.
 */

public class probDist extends Model {


  /**
   * Returns the port parsed from the -_serverPort argument, or -1 when none was given or it failed
   * to parse.
   */
  public static int _getServerPort() {
    return _sServerPort;
  }

  //
  // Fields
  //

  // Ejs variables
  public probDistSimulation _simulation = null;
  /**
   * setup_scales dereferences this view's plottingPanel, so it must be non-null before sel_dist or
   * setup_scales run.
   */
  public probDistView _view = null;
  public probDist _model = this;

  //
  // Define some routines to manage the additional info pages
  //

  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();

  /**
   * Adds and HTML page of additional information.
   */
  public static void _addHtmlPageInfo(String elementWithPage, String localeString, String url, String title) {
    // Pages are grouped per element id, and the set is created on first use even if the locale
    // below is unknown and nothing gets added.
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(elementWithPage);
    if (pageSet==null) {
      pageSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(elementWithPage, pageSet);
    }
    // A locale string that LocaleItem cannot resolve yields null, and the page is dropped without
    // notice.
    LocaleItem locale = LocaleItem.getLocaleItem(localeString);
    if (locale!=null) pageSet.add(new HtmlPageInfo(locale, url, title));
  }

  public static HtmlPageInfo _getHtmlPageClassInfo(String elementID, LocaleItem locale) {
    Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(elementID);
    if (pageSet==null) return null;
    HtmlPageInfo defaultPage = null;
    // An exact locale match returns at once. Otherwise the loop remembers a default-locale page;
    // if several are marked default, the one seen last in the set's unordered iteration wins.
    for (HtmlPageInfo pageInfo : pageSet) {
      if (pageInfo.getLocaleItem().isDefaultItem()) defaultPage = pageInfo;
      if (pageInfo.getLocaleItem().equals(locale)) return pageInfo;
    }
    return defaultPage; // Return the page for the default locale. Or null if there was no such locale
  }


  public HtmlPageInfo _getHtmlPageInfo(String elementID, LocaleItem locale) {
    return _getHtmlPageClassInfo(elementID, locale);
  }

  public static String _getEjsModel() {
      return "/probDist.ejs";
  }
  public static String _getModelDirectory() {
      return "";
  }
  public static Dimension _getEjsAppletDimension() {
      return new Dimension(628, 499);
  }
  /**
   * A fresh empty set is returned on each call, so no extra resource files are listed.
   */
  public static Set<String> _getEjsResources() {
      return new HashSet<String>();
  }

  public static boolean _sSwingView = true;

  public static int _sServerPort = -1; // This will contain the value of the _serverPort argument, if any

  static {
    __translatorUtil = new TranslatorUtil();
  }

  /**
   * Options that take a value consume the next element by advancing i. For the two
   * window-decoration flags, the one given last wins.
   */
  public static boolean _common_initialization(String[] args) {
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if (args!=null) {
      // First detect one possible argument affecting all subsystems
      for (int i = 0; i < args.length; i++) {
        if (args[i].equals("-_lookAndFeel")) {
          lookAndFeel = args[++i];
        }
        else if (args[i].equals("-_decorateWindows")) {
          decorateWindows = true;
        }
        else if (args[i].equals("-_doNotDecorateWindows")) {
          decorateWindows = false;
        }
        else if (args[i].equals("-_noSwingView")) {
          _sSwingView = false;
        }
        else if (args[i].equals("-_serverPort")) {
          // A missing or non-numeric port value is caught, and the port stays at -1.
          try { _sServerPort = Integer.parseInt(args[++i]); }
          catch(Exception exc) { _sServerPort = -1; exc.printStackTrace(); }
        }
      }
    }

    // The look and feel is applied only when one was named; decorateWindows has an effect only in
    // that case.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);

    ResourceLoader.addSearchPath("."); // Search path for HTML files, etc.
    boolean alreadySetLibraryPath = false;
    try {
      if ("true".equals(System.getProperty("org.osp.launcher"))) {
        OSPRuntime.setLauncherMode(true);
      }
    } catch(Exception exc) { }
    try {
      if (System.getProperty("osp_ejs") != null) {
        alreadySetLibraryPath = true;
        Simulation.setPathToLibrary("E:/Documents/ejs/EjsS_5.2_170822/EjsS_5.2/bin/config/");
      }
    } catch(Exception exc) { alreadySetLibraryPath = false; }

    // An absent or malformed "screen" property makes parseInt throw. That exception is ignored, so
    // setDefaultScreen is never called.
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception error) { }
  
    if(!alreadySetLibraryPath) Simulation.setPathToLibrary("E:/Documents/ejs/EjsS_5.2_170822/EjsS_5.2/bin/config/");
  	
	return true;
  }

  public static void main(String[] args) {
    if(!_common_initialization(args)) {
      if(OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
   new probDist(args);
  }

  public static JComponent getModelPane(String[] args, JFrame frame) {
    if(!_common_initialization(args)) return null;
    // Builds the model with the layout named "plottingFrame" and returns that view component so a
    // host frame can embed the plot. Returns null when initialization reports failure.
    probDist model = new probDist("plottingFrame",frame,null,null,args,true);
    return (JComponent) model._getView().getComponent("plottingFrame");
  }

  //
  // Constructors
  //
  public probDist () {
    this(null, null, null, null, null, false );
  }
  public probDist (String[] args) {
    this(null, null, null, null, args, true);
  }
  public probDist (String layoutName, Frame f, URL _codebase, LauncherApplet _ejsApplet, String[] args, boolean addHook) {
    // Windows stay hidden while the simulation and its view are built. They are unhidden
    // afterwards only when -_noSwingView was not given.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = _ejsApplet;

    NumberFormat numberFormat = NumberFormat.getInstance();
    if(numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
    }

    // The simulation must exist before the arguments are processed, because processArguments is
    // called on it.
    _simulation = new probDistSimulation(this, layoutName, f, _codebase, addHook);
    _simulation.processArguments(args);

    if (_sSwingView)
      ControlWindow.setKeepHidden(false);

  }

  //
  // Methods to set up the simulation
  //

  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  public Set<String> _getClassEjsResources() {
    return _getEjsResources();
  }

  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  public View _getView() {
    return _view;
  }

  public Simulation _getSimulation() {
    return _simulation;
  }

  /**
   * One display refresh per step; the step itself does no work (see _stepModel).
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  //
  // Simulation Methods
  //

  public void _resetModel() {

    // NMax is assigned before the arrays because every size derives from it: 101 discrete slots
    // (indices 0..NMax), 501 curve samples, and NMax+4 = 104 polygon points for the shaded range.
    // Both binomial and chisquare start true here. _initialization1 then calls sel_dist(0), which
    // leaves only binomial set.
    _isEnabled_initialization1 = true;
    binomial =                 true;
    N =                        20;
    p =                        0.5;
    NMax =                     100;
    n =                        new double[NMax+1];
    pmf =                      new double[NMax+1];
    pmfc =                     new double[NMax+1];
    fact =                     new double[NMax+1];
    maxX =                     0.0;
    maxY =                     0.5;
    showRange =                false;
    autoY =                    false;
    poisson =                  false;
    nu =                       3.0;
    nShow =                    10;
    gaussian =                 false;
    mu =                       0.0;
    s =                        1.0;
    x =                        new double[NMax*5+1];
    y =                        new double[NMax*5+1];
    xMin =                     1.0;
    xRange =                   new double[NMax+4];
    yRange =                   new double[NMax+4];
    chisquare =                true;
    nDof =                     3;
    chi2Min =                  5.0;
    student =                  false;
    tMin =                     1.0;
  }

  public void _initializeSolvers() {

  }

  public void _initializeModel() {
    __shouldBreak = false;
    // __shouldBreak is cleared first, so a break requested while the init page runs stops the rest
    // of initialization, which here is only the empty solver setup.
    if(_isEnabled_initialization1) { _initialization1(); }
    if(__shouldBreak) return;
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {

  }

  public void _resetSolvers() {

  }

  public void _stepModel() {
    // There is no time evolution: the step only clears the break flag. Plots change only when
    // action methods call fill_pmf or fill_xy.
    __shouldBreak = false;
  }

  public void _updateModel() {
    __shouldBreak = false;
  }

  public void _readFromViewAfterUpdate() {

  }

  public void _freeMemory() {
    // Free memory
    getSimulation().setEnded();
    n = null;
    pmf = null;
    pmfc = null;
    fact = null;
    x = null;
    y = null;
    xRange = null;
    yRange = null;
    System.gc();
  }


  //
  // Ejs model variables declared by the user
  //

  // Variables
  public boolean gaussian=false, poisson=false, binomial=true;
  public int N = 20;
  public double p = 0.5;
  public double[] n, pmf, pmfc, fact;
  /**
   * Clears the curve and shaded-range arrays over their full allocated lengths, so no previously
   * drawn continuous curve remains while a discrete distribution is shown.
   */
  public void zero_xy () {
    for (int i=0; i<NMax*5+1; i++) {
      x[i] = 0.0;
      y[i] = 0.0;
    }
    for (int i=0; i<NMax+4; i++) {
      xRange[i] = 0.0;
      yRange[i] = 0.0;
    }
  }
       public int NMax = 100;
              public double maxPmf;
      public double maxX = 0, maxY = 0.5;
      public boolean showRange = false, autoY = false;
      public double nu = 3.0;
      public int nShow=10, nMin;
      public double prob, sig;
      public void fill_pmf() {
        // The arrays hold NMax+1 entries, so an N above NMax is clamped in place, which overwrites
        // the user's N. With NMax=100, N=150 becomes 100.
        if (N > NMax) N = NMax;

        if (binomial) {
          nShow = N;
          // powQ starts at (1-p)^N and is set before each next step to p^(i+1)·(1-p)^(N-i-1), so at
          // index i it equals p^i·(1-p)^(N-i), also for p=1, where the ratio p/(1-p) is infinite.
          // Example: N=2 and p=0.5 give pmf = 0.25, 0.5, 0.25.
          double powQ=Math.pow(1.0-p,1.0*N);
          maxPmf = 0.0;
          prob = 0.0;
          // pmfc keeps only entries with i>=nMin, which the range bars draw, and prob sums them
          // into the upper tail P(n>=nMin). Example: N=2, p=0.5, nMin=1 gives pmfc 0, 0.5, 0.25
          // and prob 0.75.
          for (int i=0; i<N+1; i++) {
            n[i] = i;
            pmfc[i] = 0.0;
            // fact[N]/fact[i]/fact[N-i] is the binomial coefficient, taken from the factorial
            // table that _initialization1 must have filled.
            pmf[i] = fact[N]/fact[i]/fact[N-i]*powQ;
            if (pmf[i]>maxPmf) maxPmf = pmf[i];
            if (i>=nMin) {
              pmfc[i] = pmf[i];
              prob += pmf[i];
            }
            powQ = Math.pow(p,i+1.0)*Math.pow(1.0-p,N-i-1.0);
          }
        }

        if (poisson) {
          double num=1.0;
          maxPmf = 0.0;
          prob = 0.0;
          // The Poisson loop covers all NMax+1 entries with num equal to nu^i, so pmf[i] =
          // nu^i/i!·e^-nu. For nu=3 this gives pmf[0]≈0.0498 and pmf[1]≈0.149.
          for (int i=0; i<NMax+1; i++) {
            n[i] = i;
            pmfc[i] = 0.0;
            pmf[i] = num/fact[i]*Math.exp(-nu);
            if (pmf[i]>maxPmf) maxPmf = pmf[i];
            if (i>=nMin) {
              pmfc[i] = pmf[i];
              prob += pmf[i];
            }
            // nShow ends at the last index whose probability exceeds 1e-4, and this index limits
            // the drawn bars. nShow is not reset first, so if no entry passes the test it keeps
            // its previous value.
            if (pmf[i]>1.0e-4) nShow = i;
            num *= nu;
          }
        }
        // Converts the tail probability to the standard normal value with the same upper tail;
        // prob=0.5 gives 0. If neither discrete flag is set, prob keeps its last value.
        sig = quantile(prob);

      }
      public double mu=0.0, s=1.0, z;
      public double[] x, y, xRange, yRange;
      public double xMin=1.0;
      public void fill_xy () {
        // GAUSSIAN
        ////////////////////////////////////////////////////////////////////////////////
        if (gaussian) {
          for (int i=0; i<NMax*5+1; i++) {
            // The curve is sampled at 501 points from -5 to 5 in steps of 0.02, regardless of mu
            // and s.
            x[i] = -5.0 + i*10.0/(NMax*5.0);
            y[i] = 1.0/Math.sqrt(2.0*Math.PI)/s*Math.exp(-(x[i]-mu)*(x[i]-mu)/2.0/s/s);
          }
          // The shaded range runs from xMin (capped at mu+5s) to the smaller of 5 and mu+5s. With
          // mu=0, s=1 and xMin=1 that is 1 to 5 in NMax steps of 0.04.
          z = (xMin-mu)/s;
          double loX = mu + Math.min(5.0,z)*s;
          double hiX = Math.min(5.0,mu + 5.0*s);
          double Dx = (hiX-loX)/NMax;
          for (int i=1; i<NMax+2; i++) {
            xRange[i] = loX + (i-1)*Dx;
            yRange[i] = 1.0/Math.sqrt(2.0*Math.PI)/s*Math.exp(-(xRange[i]-mu)*(xRange[i]-mu)/2.0/s/s);
          }
          // Indices 0, NMax+2 and NMax+3 put the polygon's corners on the axis at loX, hiX and
          // back at loX. This closes the shape around the NMax+1 curve samples in between.
          xRange[0] = loX;
          yRange[0] = 0.0;
          xRange[NMax+2] = hiX;
          yRange[NMax+2] = 0.0;
          xRange[NMax+3] = loX;
          yRange[NMax+3] = 0.0;

          // Tail probability (p)
          // ------- erf --------
          double a = Math.abs(xMin-mu)/s/Math.sqrt(2.0), erfM;
          double[] aa = new double[5];
          aa[0] = 0.254829592; aa[1] = -0.284496736; aa[2] = 1.421413741; aa[3] = -1.453152027; aa[4] = 1.061405429;
          double t = 1.0/(1.0+0.3275911*a), tt = 0.0, ttt = 1.0;
          for (int i=0; i<5; i++) {
            ttt *= t;
            tt += aa[i]*ttt;
          }
          erfM = 0.5*tt*Math.exp(-a*a);
          // --------------------
          prob = erfM;
          // When xMin is below the mean, the shaded region covers more than half the area, so the
          // complement is taken.
          if (xMin<mu) prob = 1.0-prob;

        }
        ////////////////////////////////////////////////////////////////////////////////

        // CHISQUARE
        ////////////////////////////////////////////////////////////////////////////////
        if (chisquare) {
          // Samples span 0 to nDof+5·sqrt(2·nDof), so nDof=3 gives xf≈15.25. Z =
          // 2^(nDof/2)·Γ(nDof/2) normalises the density.
          double xi = 0.0, xf = nDof+5.0*Math.sqrt(2.0*nDof);
          double Dx = (xf-xi)/(NMax*5.0);
          double Z = Math.pow(2,nDof/2.0)*gammaHalf(nDof);
          for (int i=0; i<NMax*5+1; i++) {
            x[i] = xi + i*Dx;
            y[i] = 1.0/Z*Math.pow(x[i],nDof/2.0-1.0)*Math.exp(-x[i]/2.0);
          }
          // The shaded range starts at chi2Min and ends at xf, reusing Dx for NMax steps.
          Dx = (xf-chi2Min)/NMax;
          for (int i=1; i<NMax+2; i++) {
            xRange[i] = chi2Min + (i-1)*Dx;
            yRange[i] = 1.0/Z*Math.pow(xRange[i],nDof/2.0-1.0)*Math.exp(-xRange[i]/2.0);
          }
          xRange[0] = chi2Min;
          yRange[0] = 0.0;
          xRange[NMax+2] = xf;
          yRange[NMax+2] = 0.0;
          xRange[NMax+3] = chi2Min;
          yRange[NMax+3] = 0.0;

          // Tail probability (p)
          if (nDof/2*2==nDof) {
            // For even nDof the tail is exp(-x/2) times the sum of (x/2)^i/i! for i up to
            // nDof/2-1, built term by term in t. nDof=2 with chi2Min=5 gives e^-2.5≈0.082.
            int mm = nDof/2-1;
            double t = 1.0, a=1.0;
            for (int i=1; i<mm+1; i++) {
              t *= chi2Min/2.0/i;
              a += t;
            }
            prob = Math.exp(-chi2Min/2.0)*a;
          } else {
            // For odd nDof the tail is sqrt(2x/π)·e^(-x/2) times the sum of x^i/(3·5·…·(2i+1)),
            // plus 2·erfM computed at sqrt(x/2). For nDof=1, a stays 0, so only the erfM term
            // remains.
            int m = (nDof-1)/2;
            double t, a=0.0;
            t = 1.0;
            for (int i=0; i<m; i++) {
              a += t;
              t *= chi2Min/(2*(i+1)+1.0);
            }
            prob = (Math.sqrt(2.0*chi2Min/Math.PI)*Math.exp(-chi2Min/2.0)*a);
            // ------- erf --------
            double b = Math.sqrt(chi2Min)/Math.sqrt(2.0), erfM;
            double[] bb = new double[5];
            bb[0] = 0.254829592; bb[1] = -0.284496736; bb[2] = 1.421413741; bb[3] = -1.453152027; bb[4] = 1.061405429;
            t = 1.0/(1.0+0.3275911*b);
            double t2 = 0.0, t3 = 1.0;
            for (int i=0; i<5; i++) {
              t3 *= t;
              t2 += bb[i]*t3;
            }
            erfM = 0.5*t2*Math.exp(-b*b);
            // --------------------
            prob += 2.0-2.0*(1.0-erfM);
          }

        }
        ////////////////////////////////////////////////////////////////////////////////

        // STUDENT
        ////////////////////////////////////////////////////////////////////////////////
        if (student) {
          // A is Γ((nDof+1)/2)/(Γ(nDof/2)·sqrt(nDof·π)), using gammaHalf for both gammas. The
          // curve shares the Gaussian's -5..5 grid.
          double A = gammaHalf(nDof+1)/gammaHalf(nDof)/Math.sqrt(nDof*Math.PI);
          for (int i=0; i<NMax*5+1; i++) {
            x[i] = -5.0 + i*10.0/(NMax*5.0);
            y[i] = A/Math.pow(1.0+x[i]*x[i]/nDof,(nDof+1.0)/2.0);
          }
          // Shading runs from tMin, capped at 5, up to 5.
          double loX = Math.min(5.0,tMin);
          double hiX = 5.0;
          double Dx = (hiX-loX)/NMax;
          for (int i=1; i<NMax+2; i++) {
            xRange[i] = loX + (i-1)*Dx;
            yRange[i] = A/Math.pow(1.0+xRange[i]*xRange[i]/nDof,(nDof+1.0)/2.0);
          }
          xRange[0] = loX;
          yRange[0] = 0.0;
          xRange[NMax+2] = hiX;
          yRange[NMax+2] = 0.0;
          xRange[NMax+3] = loX;
          yRange[NMax+3] = 0.0;

          // Tail probability (p)
          double tMod = tMin/Math.sqrt(1.0*nDof);
          // tMod = tMin/sqrt(nDof) feeds a closed-form upper-tail series chosen by the parity of
          // nDof. For nDof=2 the loop is empty and prob = 0.5-0.5·tMod/sqrt(1+tMod²), so tMin=1
          // gives about 0.211.
          if (nDof/2*2==nDof) {
            int mm = nDof/2;
            double t = 1.0, a=1.0;
            for (int i=1; i<mm; i++) {
              t *= (1.0-0.5/i)/(1.0+tMod*tMod);
              a += t;
            }
            prob = (0.5-0.5*tMod/Math.sqrt(1.0+tMod*tMod)*a);
          } else {
            // The odd case adds atan(tMod) to a series. For nDof=1, a stays 0, giving
            // 0.5-atan(tMin)/π, so tMin=1 gives 0.25.
            int m = (nDof-1)/2;
            double t, a=0.0;
            t = 1.0;
            for (int i=1; i<m+1; i++) {
              a += t;
              t *= (1.0-1.0/(2*(i+1)-1.0))/(1.0+tMod*tMod);
            }
            prob = (0.5-1.0/Math.PI*(tMod/(1.0+tMod*tMod)*a + Math.atan(tMod)));
          }
        }
        ////////////////////////////////////////////////////////////////////////////////
        
        sig = quantile(prob);
      }
        public boolean chisquare=true;
      public int nDof=3;
      public double chi2Min=5.0;
      public boolean student=false;
      public double tMin=1.0;



  // Initialization Page 1: Initialization methods
  private boolean _isEnabled_initialization1 = true;

  /**
   * Only the page named "Init Page" exists. Any other name changes nothing and prints a warning.
   */
  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean pageFound = false;
    if ("Init Page".equals(pageName)) {
      pageFound = true;
      _isEnabled_initialization1 = enabled;
    }
    if (!pageFound) System.out.println("_setPageEnabled() warning. Page not found: " + pageName);
  }

  public void _initialization1() {
    // Sets fact[i] = i! for i up to NMax; 100! is about 9.3e157, which still fits in a double. The
    // table is filled before sel_dist because fill_pmf and gammaHalf read it.
    fact[0] = 1.0;
    for (int i=1; i<NMax+1; i++) fact[i] = i*fact[i-1];
    sel_dist(0);
    fill_pmf();
  }

  /**
   * Returns Γ(m/2) from the factorial table. For even m this is (m/2-1)!; for odd m=2mm+1 it is
   * (2mm)!/(4^mm·mm!)·sqrt(π), so m=3 gives 2/4·sqrt(π)≈0.886. m must be at least 1, and the fact
   * indices it reaches must stay within 0..NMax.
   */
  public double gammaHalf (int m) {
    double k;
    if (m/2*2==m) {
      k = fact[m/2-1];
    } else {
      int mm = (m-1)/2;
      k = fact[2*mm]/fact[mm]/Math.pow(4.0,1.0*mm)*Math.sqrt(Math.PI);
    }
    return k;
  }


  /**
   * Sets the title, labels and x scaling for whichever flag is set, then refreshes the data. When
   * maxX>0 it fixes the x range; otherwise binomial, Poisson and chi-square use autoscaling.
   */
  public void setup_scales () {
    if (binomial) {
      _view.plottingPanel.setTitle("Binomial distribution");
      _view.plottingPanel.setXLabel("n");
      _view.plottingPanel.setYLabel("f(n|N,p)");
      // The discrete cases zero the curve arrays so no stale curve remains, then recompute the
      // bars.
      zero_xy();
      fill_pmf();
      if (maxX>0) {
        _view.plottingPanel.setAutoscaleX(false);
        _view.plottingPanel.setPreferredMinMaxX(0.0, maxX);
      } else {
        _view.plottingPanel.setAutoscaleX(true);
      }
    }

    if (poisson) {
      _view.plottingPanel.setTitle("Poisson distribution");
      _view.plottingPanel.setXLabel("n");
      _view.plottingPanel.setYLabel("f(n|$\\nu$)");
      zero_xy();
      fill_pmf();
      if (maxX>0) {
        _view.plottingPanel.setAutoscaleX(false);
        _view.plottingPanel.setPreferredMinMaxX(0.0, maxX);
      } else {
        _view.plottingPanel.setAutoscaleX(true);
      }
    }

    if (gaussian) {
      _view.plottingPanel.setTitle("Gaussian distribution");
      _view.plottingPanel.setXLabel("x");
      _view.plottingPanel.setYLabel("f(x|$\\mu$,$\\sigma$)");
      _view.plottingPanel.setAutoscaleX(false);
      if (maxX>0) {
        // The symmetric range is capped at 5 to match the sampled grid: maxX=3 gives -3..3, and
        // maxX=8 gives -5..5.
        double X = Math.min(maxX,5.0);
        _view.plottingPanel.setPreferredMinMaxX(-1.0*X, X);
      } else {
        _view.plottingPanel.setPreferredMinMaxX(-5.0, 5.0);
      }
      fill_xy();
    }

    if (chisquare) {
      _view.plottingPanel.setTitle("$\\chi$^{2} distribution");
      _view.plottingPanel.setXLabel("$\\chi$^{2}");
      _view.plottingPanel.setYLabel("f($\\chi$^{2}|nDof)");
      fill_xy();
      if (maxX>0) {
        _view.plottingPanel.setAutoscaleX(false);
        _view.plottingPanel.setPreferredMinMaxX(0.0, maxX);
      } else {
        _view.plottingPanel.setAutoscaleX(true);
      }
    }

    if (student) {
      _view.plottingPanel.setTitle("Student's t-distribution");
      _view.plottingPanel.setXLabel("t");
      _view.plottingPanel.setYLabel("f(t|nDof)");
      _view.plottingPanel.setAutoscaleX(false);
      if (maxX>0) {
        double X = Math.min(maxX,5.0);
        _view.plottingPanel.setPreferredMinMaxX(-1.0*X, X);
      } else {
        _view.plottingPanel.setPreferredMinMaxX(-5.0, 5.0);
      }
      fill_xy();
    }
  }

  public void sel_dist (int n) {
    // Index order 0..4 is binomial, Poisson, Gaussian, chi-square, Student, matching the
    // radio-button actions. An n outside 0..4 throws ArrayIndexOutOfBoundsException. Exactly one
    // flag is true before the scales are rebuilt.
    boolean[] b = {false, false, false, false, false};
    b[n] = true;
    binomial = b[0];
    poisson = b[1];
    gaussian = b[2];
    chisquare = b[3];
    student = b[4];
    setup_scales();
  }

  /**
   * Returns the standard normal value whose upper tail is p, as sqrt(2) times inverrc(2p). p=0.5
   * gives 0, and any p below 0.5 gives a positive value.
   */
  public double quantile (double p) {
    return Math.sqrt(2.0)*inverrc(2.0*p);
  }
  public double inverrc (double z) {
    // Uses c = ln(z(2-z)) = ln(1-(1-z)²) and the constant a in nested square roots to get |k|, and
    // makes k negative when z>1. z=1 gives c=0, so the outer root is of b-b and k=0. z must lie
    // strictly between 0 and 2 for the logarithm to be finite.
    double pi = Math.PI;
    double a, b, k;
    a = 8.0*(pi-3.0)/(3.0*pi*(4.0-pi));
    double c = Math.log(z*(2.0-z));
    b = 2.0/pi/a+c/2.0;
    k = Math.sqrt(Math.sqrt(b*b-c/a)-b);
    if (z>1.0) k *= -1.0;
    return k;
  }

  /**
   * Multiplies square matrices stored row-major in flat arrays: c[i*size+j] is the sum of
   * a[i*size+k]*b[k*size+j]. c is written while a and b are still being read, so it must not share
   * storage with either. With size 2, a=[1,2,3,4] and b the identity give c=[1,2,3,4].
   */
  public void mMultiply (double[] a, double[] b, double[] c, int size) {
    double sum;
    for (int i=0; i<size; i++) {
      for (int j=0; j<size; j++) {
        sum = 0.0;
        for (int k=0; k<size; k++) {
          sum += a[i*size+k]*b[k*size+j];
        }
        c[i*size+j] = sum;
      }
    }
  }

  //
  // Ejs model methods for computing values needed by the view
  //

  public double _method_for_plottingPanel_maximumY() {
      // Keeps the y axis at least as tall as the highest bar from the last fill_pmf; maxY=0.5 with
      // a peak of 0.6 yields 0.6.
      return  Math.max(maxY,maxPmf);
  }

  public int _method_for_shapeSet_numberOfElements() {
      // Bars are drawn for indices 0 through nShow, hence nShow+1 elements; binomial sets nShow=N.
      return  nShow+1;
  }

  public boolean _method_for_shapeSet_visible() {
      return  binomial || poisson;
  }

  public int _method_for_shapeSet2_numberOfElements() {
      return  nShow+1;
  }

  public boolean _method_for_shapeSet2_visible() {
      return  showRange && ( binomial || poisson );
  }

  public boolean _method_for_polygonGaus_visible() {
      return  gaussian || chisquare || student;
  }

  public boolean _method_for_polygonGausRange_visible() {
      return  showRange && ( gaussian || chisquare || student );
  }

  public void _method_for_radioButtonBinom_action() {
    sel_dist(0);
  }

  public void _method_for_radioButtonBinom_actionon() {
    fill_pmf();
  }

  public void _method_for_radioButtonPois_action() {
    sel_dist(1);
  }

  public void _method_for_radioButtonPois_actionon() {
    fill_pmf();
  }

  public void _method_for_radioButtonGaus_action() {
    sel_dist(2);
  }

  public void _method_for_radioButtonChi2_action() {
    sel_dist(3);
  }

  public void _method_for_radioButtonStudent_action() {
    sel_dist(4);
  }

  public boolean _method_for_fieldMaxX_editable() {
      // maxX and maxY can be typed only while autoY is off.
      return  !autoY;
  }

  public void _method_for_fieldMaxX_action() {
    setup_scales();
  }

  public boolean _method_for_fieldMaxY_editable() {
      return  !autoY;
  }

  public void _method_for_fieldMaxY_action() {
    setup_scales();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_fieldP_action() {
    // Changes to p, N, nu and nMin all recompute the discrete arrays through fill_pmf, whichever
    // distribution is shown.
    fill_pmf();
  }

  public void _method_for_sliderP_pressaction() {
    fill_pmf();
  }

  public void _method_for_sliderP_dragaction() {
    fill_pmf();
  }

  public void _method_for_sliderP_action() {
    fill_pmf();
  }

  public void _method_for_fieldN_action() {
    fill_pmf();
  }

  public void _method_for_sliderN_pressaction() {
    fill_pmf();
  }

  public void _method_for_sliderN_dragaction() {
    fill_pmf();
  }

  public void _method_for_sliderN_action() {
    fill_pmf();
  }

  public void _method_for_fieldNu_action() {
    fill_pmf();
  }

  public void _method_for_sliderNu_pressaction() {
    fill_pmf();
  }

  public void _method_for_sliderNu_dragaction() {
    fill_pmf();
  }

  public void _method_for_sliderNu_action() {
    fill_pmf();
  }

  public void _method_for_fieldMu_action() {
    // Changes to mu, sigma, nDof and the thresholds go through fill_xy, which recomputes only the
    // branch whose flag is set.
    fill_xy();
  }

  public void _method_for_sliderMu_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderMu_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderMu_action() {
    fill_xy();
  }

  public void _method_for_fieldSigma_action() {
    fill_xy();
  }

  public void _method_for_sliderSigma_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderSigma_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderSigma_action() {
    fill_xy();
  }

  public boolean _method_for_labelNDof_visible() {
      return  chisquare | student;
  }

  public void _method_for_fieldNDof_action() {
    fill_xy();
  }

  public boolean _method_for_fieldNDof_visible() {
      return  chisquare | student;
  }

  public double _method_for_sliderNDof_maximum() {
      // Integer division: with NMax=100 the nDof slider stops at 50.
      return  NMax/2;
  }

  public void _method_for_sliderNDof_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderNDof_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderNDof_action() {
    fill_xy();
  }

  public boolean _method_for_sliderNDof_visible() {
      return  chisquare | student;
  }

  public void _method_for_buttonRange_action() {
    // Only toggles the flag. The range shapes and controls follow it through the visibility
    // methods, and no data is recomputed.
    showRange = !showRange;
  }

  public boolean _method_for_labelNMin_visible() {
      return  showRange && ( binomial || poisson );
  }

  public void _method_for_fieldNMin_action() {
    fill_pmf();
  }

  public boolean _method_for_fieldNMin_visible() {
      return  showRange && ( binomial || poisson );
  }

  public void _method_for_sliderNMin_pressaction() {
    fill_pmf();
  }

  public void _method_for_sliderNMin_dragaction() {
    fill_pmf();
  }

  public void _method_for_sliderNMin_action() {
    fill_pmf();
  }

  public boolean _method_for_sliderNMin_visible() {
      return  showRange && ( binomial || poisson );
  }

  public boolean _method_for_labelXMin_visible() {
      return  showRange && gaussian;
  }

  public void _method_for_fieldXMin_action() {
    fill_xy();
  }

  public boolean _method_for_fieldXMin_visible() {
      return  showRange && gaussian;
  }

  public void _method_for_sliderXMin_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderXMin_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderXMin_action() {
    fill_xy();
  }

  public boolean _method_for_sliderXMin_visible() {
      return  showRange && gaussian;
  }

  public boolean _method_for_labelC2Min_visible() {
      return  showRange && chisquare;
  }

  public void _method_for_fieldC2Min_action() {
    fill_xy();
  }

  public boolean _method_for_fieldC2Min_visible() {
      return  showRange && chisquare;
  }

  public double _method_for_sliderC2Min_maximum() {
      // Floating-point division, so the chi-square threshold slider reaches 50.0.
      return  NMax/2.0;
  }

  public void _method_for_sliderC2Min_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderC2Min_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderC2Min_action() {
    fill_xy();
  }

  public boolean _method_for_sliderC2Min_visible() {
      return  showRange && chisquare;
  }

  public boolean _method_for_labelTMin_visible() {
      return  showRange && student;
  }

  public void _method_for_fieldTMin_action() {
    fill_xy();
  }

  public boolean _method_for_fieldTMin_visible() {
      return  showRange && student;
  }

  public void _method_for_sliderTMin_pressaction() {
    fill_xy();
  }

  public void _method_for_sliderTMin_dragaction() {
    fill_xy();
  }

  public void _method_for_sliderTMin_action() {
    fill_xy();
  }

  public boolean _method_for_sliderTMin_visible() {
      return  showRange && student;
  }

}
