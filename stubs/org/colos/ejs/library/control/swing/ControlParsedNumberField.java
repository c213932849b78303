// Replaces ControlParsedNumberField of the simulation runtime (org.colos.ejs.library): a
// JTextField that shows a number variable in its format and sets it when Enter is pressed.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color INVALID = new Color(255, 200, 200);

  private final JTextField field = new JTextField();
  private final Color validBackground = field.getBackground();
  private DecimalFormat format = toFormat("0.000");
  private double value = 0.0;

  public ControlParsedNumberField() {
    field.addActionListener(event -> enter());
  }

  public Object getObject() {
    return field;
  }

  private static DecimalFormat toFormat(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }

  /** A number sets the variable and runs the action; any other text is marked and changes nothing. */
  private void enter() {
    if (!field.isEditable()) return;
    double entered;
    try {
      entered = Double.parseDouble(field.getText().trim());
    } catch (NumberFormatException exc) {
      field.setBackground(INVALID);
      return;
    }
    field.setBackground(validBackground);
    value = entered;
    userChange("variable", entered);
    fire("action");
  }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) {
      this.value = toDouble(value);
      field.setText(format.format(this.value));
    }
    else if ("format".equals(property)) {
      format = toFormat(value.toString());
      field.setText(format.format(this.value));
    }
    else if ("editable".equals(property)) field.setEditable(toBoolean(value));
    else super.apply(property, value);
  }
}
