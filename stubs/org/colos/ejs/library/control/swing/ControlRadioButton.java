// Replaces ControlRadioButton of the simulation runtime (org.colos.ejs.library): a JRadioButton
// linked to a boolean variable; the radio buttons of one parent form one group.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

public class ControlRadioButton extends ControlCheckBox {

  public ControlRadioButton() {
    super(new JRadioButton());
  }

  protected void apply(String property, Object value) {
    if ("parent".equals(property)) {
      JComponent parent = (JComponent) control.getComponent(value.toString());
      ButtonGroup group = (ButtonGroup) parent.getClientProperty(ButtonGroup.class);
      if (group == null) parent.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
      group.add(button);
    }
    else super.apply(property, value);
  }
}
