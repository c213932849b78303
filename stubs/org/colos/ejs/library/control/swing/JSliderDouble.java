// Replaces JSliderDouble of the simulation runtime (org.colos.ejs.library): a JSlider over a range
// of doubles, in fine steps.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0.0, maximum = 1.0, value = 0.0;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public double getDoubleValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  public void setDoubleValue(double value) {
    this.value = value;
    if (maximum > minimum) setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }
}
