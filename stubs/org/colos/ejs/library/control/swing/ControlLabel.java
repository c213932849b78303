// Replaces ControlLabel of the simulation runtime (org.colos.ejs.library): a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }

  /**
   * Unlike the runtime's label, this stub ignores an image property.
   */
  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(PlottingPanel2D.toDisplay(value.toString()));
    else super.apply(property, value);
  }
}
