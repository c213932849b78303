// Replaces ControlSlider of the simulation runtime (org.colos.ejs.library): a JSliderDouble linked
// to a number variable, with actions on press, drag and release.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    // dragaction while the knob is dragged, action on its release or a keyboard change
    slider.addChangeListener(event -> {
      if (pushing) return;
      userChange("variable", slider.getDoubleValue());
      fire(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
    slider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) { fire("pressaction"); }
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) slider.setDoubleValue(toDouble(value));
    else if ("minimum".equals(property)) slider.setDoubleMinimum(toDouble(value));
    else if ("maximum".equals(property)) slider.setDoubleMaximum(toDouble(value));
    else super.apply(property, value);
  }
}
