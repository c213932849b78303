/*
 * Exercises the main window of probDist through its own text fields, sliders, radio buttons and
 * buttons. Each test checks the model's fields, the plot's title, labels and axis ranges, and
 * which controls are visible. setUp builds a fresh model with start before every test, so no test
 * depends on another. enter stands in for typing followed by Enter: the model only takes a typed
 * value through the action fired by postActionEvent. start and enter are also used by
 * ProbDistAroundTest.
 */
package evnoNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/** The main window, driven through its own controls. */
public class ProbDistWindowTest {
  /**
   * A new model and view are created for each test in setUp.
   */
  private probDist model;
  private probDistView view;

  /** Builds the program as main does, with no window shown. */
  static probDist start() {
    String[] args = { "-_noSwingView" };
    // The static initialization gets the same arguments as the constructor, so the window is built
    // but not shown.
    probDist._common_initialization(args);
    return new probDist(args);
  }

  /** Types the text into the field and presses Enter. */
  static void enter(JTextField field, String text) {
    field.setText(text);
    // postActionEvent fires the field's action listeners, as pressing Enter does; setText alone
    // would not reach the model.
    field.postActionEvent();
  }

  static void assertShown(boolean shown, Component... components) {
    // Every component given is checked, not only the first.
    for (Component component : components) assertEquals(shown, component.isVisible());
  }

  @Before
  public void setUp() {
    model = start();
    view = model._view;
  }

  private double[] rangeX() {
    // true asks for the x range; the tests pass false for the y range.
    return view.plottingPanel.getRange(true);
  }

  @Test
  public void startShowsTheBinomialOfTwentyTrials() {
    JFrame frame = (JFrame) view.plottingFrame;
    assertEquals("Probability Distributions      contact@demo.example", frame.getTitle());
    assertEquals(628, frame.getWidth());
    assertEquals(499, frame.getHeight());
    assertEquals("Binomial distribution", view.plottingPanel.getTitle());
    assertEquals("n", view.plottingPanel.getXLabel());
    assertEquals("f(n|N,p)", view.plottingPanel.getYLabel());
    // With N = 20 there is one bar for each n from 0 to 20, giving 21 bars.
    assertEquals(21, view.shapeSet.numberOfElements);
    assertTrue(view.shapeSet.visible && !view.shapeSet.drawingFill);
    // pmf[10] = C(20,10)/2²⁰ = 184756/1048576 ≈ 0.1762. It is also the largest value, because the
    // mode for p = 0.5 is n = 10.
    assertEquals(0.1762, model.pmf[10], 1e-4);
    assertEquals(0.1762, model.maxPmf, 1e-4);
    assertArrayEquals(new double[] { 0.0, 0.5 }, view.plottingPanel.getRange(false), 1e-12);
    // The bars span n = 0 to 20 with a margin of a quarter unit on each side.
    assertArrayEquals(new double[] { -0.25, 20.25 }, rangeX(), 1e-12);
    assertTrue(view.radioButtonBinom.isSelected());
    assertShown(true, view.radioButtonPois, view.fieldMaxX, view.fieldMaxY, view.resetButton,
        view.fieldP, view.sliderP, view.fieldN, view.sliderN, view.buttonRange);
    assertShown(false, view.fieldNu, view.fieldMu, view.fieldSigma, view.fieldNDof, view.fieldNMin,
        view.fieldProb, view.checkBoxAutoY);
    assertFalse(view.polygonGaus.visible || view.shapeSet2.visible);
  }

  @Test
  public void binomialRedrawsForNewValuesAndKeepsNWithinItsTable() {
    enter(view.fieldP, "0.3");
    assertEquals(0.3, model.p, 0);
    // pmf[0] is the chance of no success in 20 trials, 0.7²⁰.
    assertEquals(Math.pow(0.7, 20), model.pmf[0], 1e-12);
    enter(view.fieldN, "10");
    assertEquals(11, view.shapeSet.numberOfElements);
    // With N = 10, pmf[5] = C(10,5)·0.3⁵·0.7⁵, where C(10,5) = 252.
    assertEquals(252 * Math.pow(0.3, 5) * Math.pow(0.7, 5), model.pmf[5], 1e-12);
    view.sliderN.setValue(495); // the knob at N = 50
    assertEquals(50, model.N);
    assertEquals("50", view.fieldN.getText().trim());
    assertEquals(51, view.shapeSet.numberOfElements);
    enter(view.fieldN, "150");
    // 150 is above the table, so N is limited to 100 and the field is rewritten to show it.
    assertEquals(100, model.N);
    assertEquals("100", view.fieldN.getText().trim());
    enter(view.fieldP, "abc");
    // Text that is not a number leaves p unchanged.
    assertEquals(0.3, model.p, 0);
    enter(view.fieldP, "1"); // all N trials succeed: one bar at n = N, no NaN
    assertEquals(1.0, model.pmf[100], 0);
    assertEquals(0.0, model.pmf[99], 0);
    assertEquals(1.0, model.prob, 0);
  }

  @Test
  public void poissonShowsItsBarsUpToTheLastAboveTheCut() {
    view.radioButtonPois.doClick();
    assertTrue(model.poisson && !model.binomial);
    assertEquals("Poisson distribution", view.plottingPanel.getTitle());
    assertEquals("f(n|\u03bd)", view.plottingPanel.getYLabel());
    assertShown(true, view.fieldNu, view.sliderNu);
    assertShown(false, view.fieldP, view.sliderN);
    assertEquals(12, view.shapeSet.numberOfElements);
    assertEquals(0.2240, model.maxPmf, 1e-4);
    enter(view.fieldNu, "1");
    assertEquals(Math.exp(-1), model.pmf[0], 1e-12);
    // For ν = 1 the bars run from n = 0 to 6.
    assertEquals(7, view.shapeSet.numberOfElements);
  }

  @Test
  public void gaussianDrawsItsCurveOverMinusFiveToFive() {
    view.radioButtonGaus.doClick();
    assertEquals("Gaussian distribution", view.plottingPanel.getTitle());
    assertTrue(view.polygonGaus.visible && !view.shapeSet.visible);
    assertShown(true, view.fieldMu, view.sliderMu, view.fieldSigma, view.sliderSigma);
    assertArrayEquals(new double[] { -5, 5 }, rangeX(), 1e-12);
    // 0.3989 is 1/√(2π), the peak of the standard curve at index 250 (x = 0). With μ = 1 and σ = 2
    // the peak halves and moves to index 300.
    assertEquals(0.3989, model.y[250], 1e-4);
    enter(view.fieldMu, "1");
    enter(view.fieldSigma, "2");
    assertEquals(0.3989 / 2, model.y[300], 1e-4);
  }

  @Test
  public void chiSquareDrawsFromZeroToFiveDeviationsAboveTheMean() {
    view.radioButtonChi2.doClick();
    assertEquals("\u03c7\u00b2 distribution", view.plottingPanel.getTitle());
    assertShown(true, view.labelNDof, view.fieldNDof, view.sliderNDof);
    // The default of 3 degrees of freedom has mean 3 and deviation √(2·3) = √6, so the axis ends
    // at 3 + 5√6. The density for k = 3 is √x·e^(−x/2)/√(2π).
    assertArrayEquals(new double[] { 0, 3 + 5 * Math.sqrt(6) }, rangeX(), 1e-9);
    double x = model.x[100];
    assertEquals(Math.sqrt(x) * Math.exp(-x / 2) / Math.sqrt(2 * Math.PI), model.y[100], 1e-12);
    enter(view.fieldNDof, "8");
    // For 8 degrees of freedom the axis ends at 8 + 5·√16 = 28.
    assertEquals(8 + 5 * Math.sqrt(16), rangeX()[1], 1e-9);
    view.sliderNDof.setValue(1000);
    // The slider's end position gives the largest count, 50.
    assertEquals(50, model.nDof);
  }

  @Test
  public void studentDrawsItsCurveForTheDegreesOfFreedom() {
    view.radioButtonStudent.doClick();
    assertEquals("Student's t-distribution", view.plottingPanel.getTitle());
    assertArrayEquals(new double[] { -5, 5 }, rangeX(), 1e-12);
    // With 3 degrees of freedom the density at t = 0 is Γ(2)/(√(3π)·Γ(3/2)) = 2/(π√3). With 1
    // degree it becomes the Cauchy peak, 1/π.
    assertEquals(2 / Math.PI / Math.sqrt(3), model.y[250], 1e-9);
    enter(view.fieldNDof, "1");
    assertEquals(1 / Math.PI, model.y[250], 1e-9);
  }

  @Test
  public void rangeShowsTheTailOfEachDistribution() {
    view.buttonRange.doClick();
    assertTrue(model.showRange);
    assertShown(true, view.fieldNMin, view.sliderNMin, view.fieldProb, view.fieldSig);
    assertTrue(view.shapeSet2.visible && view.shapeSet2.drawingFill);
    enter(view.fieldN, "10");
    enter(view.fieldP, "0.3");
    enter(view.fieldNMin, "5");
    // P(n ≥ 5) for N = 10 and p = 0.3 is 0.1502683. pmfc, which is the very array the second shape
    // set draws, is zero below nMin and equals pmf from nMin on.
    assertEquals("0.1502683", view.fieldProb.getText());
    assertSame(model.pmfc, view.shapeSet2.sizeY);
    assertEquals(0.0, model.pmfc[4], 0);
    assertEquals(model.pmf[5], model.pmfc[5], 0);
    view.radioButtonPois.doClick();
    enter(view.fieldNMin, "6");
    assertEquals("0.0839179", view.fieldProb.getText());
    view.radioButtonGaus.doClick();
    assertShown(true, view.fieldXMin);
    assertShown(false, view.fieldNMin);
    assertTrue(view.polygonGausRange.visible);
    // 0.1586553 is the tail above one standard deviation, matching the 1.0 in fieldSig; moving
    // xMin to −1 gives the complement 0.8413447.
    assertEquals("0.1586553", view.fieldProb.getText());
    assertEquals("1.0", view.fieldSig.getText().trim());
    enter(view.fieldXMin, "-1");
    assertEquals(0.8413447, model.prob, 1e-6);
    view.radioButtonChi2.doClick();
    assertEquals(0.1718, model.prob, 1e-4);
    assertEquals("0.9", view.fieldSig.getText().trim());
    enter(view.fieldNDof, "4");
    assertEquals("0.2872975", view.fieldProb.getText());
    view.radioButtonStudent.doClick();
    enter(view.fieldNDof, "3");
    assertEquals("0.1955011", view.fieldProb.getText());
    enter(view.fieldNDof, "4");
    assertEquals("0.1869505", view.fieldProb.getText());
    view.buttonRange.doClick();
    // Switching the range off again hides its fields and the shaded curve.
    assertShown(false, view.fieldTMin, view.fieldProb, view.fieldSig);
    assertFalse(view.polygonGausRange.visible);
  }

  @Test
  public void axisLimitsFollowMaxXAndMaxY() {
    enter(view.fieldMaxX, "8");
    // A positive maxX sets the upper limit directly, and 0 brings back the automatic range of
    // −0.25 to 20.25.
    assertArrayEquals(new double[] { 0, 8 }, rangeX(), 0);
    enter(view.fieldMaxX, "0");
    assertArrayEquals(new double[] { -0.25, 20.25 }, rangeX(), 1e-12);
    view.radioButtonGaus.doClick();
    enter(view.fieldMaxX, "3");
    // For the Gaussian, maxX sets a symmetric range; 12 is beyond the curve's span, so the range
    // stays at −5 to 5.
    assertArrayEquals(new double[] { -3, 3 }, rangeX(), 0);
    enter(view.fieldMaxX, "12");
    assertArrayEquals(new double[] { -5, 5 }, rangeX(), 0);
    view.radioButtonBinom.doClick();
    enter(view.fieldMaxY, "0.1");
    // A maxY below the highest bar is not used, and the axis keeps maxPmf as its top; 0.8 is above
    // it and is taken.
    assertEquals(model.maxPmf, view.plottingPanel.getRange(false)[1], 0);
    enter(view.fieldMaxY, "0.8");
    assertEquals(0.8, view.plottingPanel.getRange(false)[1], 0);
  }

  @Test
  public void resetPutsEverythingBackAsAtStart() {
    view.radioButtonPois.doClick();
    view.buttonRange.doClick();
    enter(view.fieldNu, "7");
    ((JFrame) view.plottingFrame).setTitle("changed");
    view.resetButton.doClick();
    assertEquals("Probability Distributions      contact@demo.example", ((JFrame) view.plottingFrame).getTitle());
    assertTrue(model.binomial && !model.poisson && !model.showRange);
    assertEquals(20, model.N);
    assertEquals(0.5, model.p, 0);
    assertTrue(view.radioButtonBinom.isSelected());
    assertEquals("Binomial distribution", view.plottingPanel.getTitle());
    assertEquals(21, view.shapeSet.numberOfElements);
    assertShown(false, view.fieldNu, view.fieldProb);
    assertShown(true, view.fieldN);
  }
}
