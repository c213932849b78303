// Replaces ControlPlottingPanel of the simulation runtime (org.colos.ejs.library): the element of a
// PlottingPanel2D, which draws the drawing elements given to it as children.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() {
    return panel;
  }

  protected void addChild(ControlElement child) {
    panel.elements.add((Element) child.getObject());
  }

  /**
   * Other than these and the base properties, this stub ignores the panel's properties, such as
   * gutters or square, which the runtime's plotting panel applies.
   */
  protected void apply(String property, Object value) {
    switch (property) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(value); break;
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "title": panel.setTitle(value.toString()); break;
      case "titleX": panel.setXLabel(value.toString()); break;
      case "titleY": panel.setYLabel(value.toString()); break;
      case "titleFont": panel.titleFont = toFont(value); break;
      default: super.apply(property, value);
    }
  }
}
