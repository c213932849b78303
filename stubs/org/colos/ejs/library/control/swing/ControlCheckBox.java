// Replaces ControlCheckBox of the simulation runtime (org.colos.ejs.library): a toggle button
// linked to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  protected final JToggleButton button;

  public ControlCheckBox() {
    this(new JCheckBox());
  }

  protected ControlCheckBox(JToggleButton button) {
    this.button = button;
    // action on every click, actionon when the click selects it
    button.addActionListener(event -> {
      userChange("variable", button.isSelected());
      fire("action");
      if (button.isSelected()) fire("actionon");
    });
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(value.toString());
    else if ("variable".equals(property) || "selected".equals(property)) button.setSelected(toBoolean(value));
    else super.apply(property, value);
  }
}
