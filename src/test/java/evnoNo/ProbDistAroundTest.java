/*
 * Drives the probDist program from outside its main window: command-line options, closing in
 * launcher mode, use as a pane inside another frame, use inside a LauncherApplet with its Moodle
 * parameters, locale fallback of information pages, enabling of the init page, and the mMultiply
 * matrix product. Most tests build the model through ProbDistWindowTest.start, which runs
 * _common_initialization before the constructor. Several tests change global state (look and feel,
 * launcher mode, System.out, a system property) and restore it in a finally block, so that later
 * tests start from the defaults.
 */
package evnoNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Around the window: arguments, closing, embedding, applet and Moodle, info pages, model pages, matrices. */
public class ProbDistAroundTest {

  /**
   * Depth-first search that returns the first component of the given type, or null when none
   * matches. When text is not null the component is cast to JRadioButton to compare its text, so a
   * text may only be given together with JRadioButton or a subclass of it.
   */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && (text == null || text.equals(((JRadioButton) component).getText()))) {
        return type.cast(component);
      }
      if (component instanceof Container) {
        T found = find((Container) component, type, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void argumentsSetTheLookAndFeelServerPortAndWindows() throws Exception {
    String before = UIManager.getLookAndFeel().getClass().getName();
    try {
      // One call sets three options: the Nimbus look and feel, windows without look-and-feel
      // decoration, and server port 4321.
      probDist._common_initialization(new String[] { "-_lookAndFeel", "nimbus", "-_doNotDecorateWindows", "-_serverPort", "4321" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals(4321, probDist._getServerPort());
      // An unknown look and feel leaves the current one (Nimbus) in place, and a port that is not
      // a number makes the port -1.
      probDist._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook", "-_serverPort", "x" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertEquals(-1, probDist._getServerPort());
    } finally {
      // Both settings are global to Swing, so they are put back even when an assertion fails.
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
    // With _sSwingView set, the constructor shows the frame; it is disposed straight away so that
    // it does not stay open.
    probDist._sSwingView = true;
    probDist shown = new probDist(new String[0]);
    assertTrue(shown._view.plottingFrame.isVisible());
    ((JFrame) shown._view.plottingFrame).dispose();
    // start passes -_noSwingView, which keeps the frame hidden.
    assertFalse(ProbDistWindowTest.start()._view.plottingFrame.isVisible());
    // The org.osp.launcher system property, read by _common_initialization, is what turns launcher
    // mode on.
    System.setProperty("org.osp.launcher", "true");
    try {
      probDist._common_initialization(new String[0]);
      assertTrue(OSPRuntime.isLauncherMode());
    } finally {
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void closingTheWindowInLauncherModeFreesTheModelAndDisposesOnlyTheWindow() {
    probDist model = ProbDistWindowTest.start();
    JFrame frame = (JFrame) model._view.plottingFrame;
    OSPRuntime.setLauncherMode(true);
    try {
      // The close event is dispatched while launcher mode is on; the mode is switched off again in
      // finally because it is a static setting.
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    } finally {
      OSPRuntime.setLauncherMode(false);
    }
    assertNull(model.pmf);
    assertNull(model.x);
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void modelPaneHoldsTheWorkingWindowContent() {
    JFrame host = new JFrame();
    // With -_noSwingView the window content comes back as a component that the caller places in
    // its own frame.
    JComponent pane = probDist.getModelPane(new String[] { "-_noSwingView" }, host);
    host.add(pane);
    PlottingPanel2D plot = find(pane, PlottingPanel2D.class, null);
    assertNotNull(plot);
    // The label is matched with equals, so the two trailing spaces are part of it.
    find(pane, JRadioButton.class, "Poisson  ").doClick();
    assertEquals("Poisson distribution", plot.getTitle());
    host.dispose();
  }

  @Test
  public void appletShowsTheWindowContentAndConnectsToMoodleWithAllSixParameters() {
    Map<String, String> parameters = new HashMap<String, String>();
    parameters.put("locale", "es");
    LauncherApplet applet = new LauncherApplet(parameters);
    probDist model = new probDist(null, null, null, applet, new String[] { "-_noSwingView" }, true);
    // The plotting panel ends up inside the applet while the frame stays hidden, and the applet's
    // locale parameter sets the simulation's locale.
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, applet));
    assertFalse(model._view.plottingFrame.isVisible());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertNull(model._simulation.moodle);
    // Five of the six Moodle parameters are not enough: the connection stays null until username
    // is added as well.
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language" }) {
      parameters.put(name, "1");
    }
    assertNull(new probDist(null, null, null, new LauncherApplet(parameters), null, true)._simulation.moodle);
    parameters.put("username", "u");
    assertNotNull(new probDist(null, null, null, new LauncherApplet(parameters), null, true)._simulation.moodle);
    // Without an applet there is no locale parameter, so the simulation keeps the default locale.
    assertTrue(new probDist(null, null, null, null, null, true)._simulation.getLocaleItem().isDefaultItem());
  }

  @Test
  public void infoPagesFallBackToTheDefaultLocale() {
    probDist._addHtmlPageInfo("pageTest", "es", "es.html", "Página");
    probDist._addHtmlPageInfo("pageTest", LocaleItem.DEFAULT, "default.html", "Page");
    // A page under an unknown locale tag is never found: onlyUnknown has no other page and returns
    // null below.
    probDist._addHtmlPageInfo("pageTest", "no-such-locale-tag", "bad.html", "Bad");
    probDist._addHtmlPageInfo("onlyUnknown", "no-such-locale-tag", "bad.html", "Bad");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, probDist._getHtmlPageClassInfo("pageTest", spanish).getLocaleItem());
    // No page is registered for en, so lookup falls back to the one registered under
    // LocaleItem.DEFAULT.
    assertTrue(probDist._getHtmlPageClassInfo("pageTest", LocaleItem.getLocaleItem("en")).getLocaleItem().isDefaultItem());
    assertNull(probDist._getHtmlPageClassInfo("onlyUnknown", spanish));
    assertNull(probDist._getHtmlPageClassInfo("noPages", spanish));
    // The instance lookup returns the same object as the static one.
    assertSame(probDist._getHtmlPageClassInfo("pageTest", spanish), new probDist()._getHtmlPageInfo("pageTest", spanish));
  }

  @Test
  public void disabledInitPageIsSkippedUntilAResetEnablesIt() {
    probDist model = ProbDistWindowTest.start();
    model._view.radioButtonPois.doClick();
    model._setPageEnabled("Init Page", false);
    // With the Init Page disabled, initialization does not reset the selection, so the Poisson
    // choice survives.
    model._initializeModel();
    assertTrue(model.poisson && !model.binomial);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The warning goes to System.out, which is captured here and restored in finally.
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("Other Page", true);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Other Page", printed.toString().trim());
    model._reset();
    assertTrue(model.binomial && !model.poisson);
    // fact[5] is 5! = 120, so the factorial table is built again by the reset.
    assertEquals(120.0, model.fact[5], 0);
    model._view.radioButtonPois.doClick();
    // After the reset the Init Page runs again and brings back the binomial choice.
    model._initializeModel();
    assertTrue(model.binomial && !model.poisson);
  }

  @Test
  public void mMultiplyWritesTheRowMajorProduct() {
    double[] c = new double[4];
    // The arrays are 2×2 matrices in row-major order: c[0] = 1·5 + 2·7 = 19, c[1] = 1·6 + 2·8 =
    // 22, c[2] = 3·5 + 4·7 = 43, c[3] = 3·6 + 4·8 = 50.
    new probDist(null, null, null, null, null, false).mMultiply(new double[] { 1, 2, 3, 4 }, new double[] { 5, 6, 7, 8 }, c, 2);
    assertEquals(19, c[0], 0);
    assertEquals(22, c[1], 0);
    assertEquals(43, c[2], 0);
    assertEquals(50, c[3], 0);
  }
}
