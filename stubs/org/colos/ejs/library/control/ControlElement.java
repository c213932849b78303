// Replaces ControlElement of the simulation runtime (org.colos.ejs.library): one element of a view,
// its properties, the variables and model methods they are linked to, and its actions.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

public abstract class ControlElement {
  /** The properties that are linked to a variable when their value is no number or boolean. */
  private static final Set<String> LINKABLE = new HashSet<String>(Arrays.asList("variable", "visible",
      "editable", "selected", "minimum", "maximum", "numberOfElements", "x", "y", "sizeX", "sizeY",
      "xData", "yData"));

  protected EjsControl control;
  /** Every property as it was given. */
  protected final Map<String, String> properties = new HashMap<String, String>();
  /** Property to the variable it is linked to. */
  final Map<String, String> links = new HashMap<String, String>();
  /** Property to the %target.method()% that computes it. */
  final Map<String, String> expressions = new HashMap<String, String>();
  /** True while a value is applied: a change made then is not the user's and fires no action. */
  protected boolean pushing;

  /** Called by EjsControl.addElement, before any property is set. */
  protected void setControl(EjsControl control, String name) {
    this.control = control;
  }

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  public Component getComponent() {
    Object object = getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Where the components of children go. */
  protected Container getContainer() {
    return (Container) getComponent();
  }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    String position = child.properties.get("position");
    if (container.getLayout() instanceof BorderLayout) {
      container.add(child.getComponent(), position == null ? BorderLayout.CENTER
          : position.substring(0, 1).toUpperCase() + position.substring(1).toLowerCase());
    }
    else container.add(child.getComponent());
    if (container instanceof JComponent) ((JComponent) container).revalidate();
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    links.remove(property);
    expressions.remove(property);
    if ("parent".equals(property)) control.getElement(value).addChild(this);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String expression = value.substring(1, value.length() - 1);
      expressions.put(property, expression);
      push(property, control.invoke(expression));
    }
    else if (LINKABLE.contains(property) && !isConstant(value)) {
      links.put(property, value);
      Object current = control.valueOf(value);
      if (current != null) push(property, current);
    }
    else push(property, value);
    return this;
  }

  private static boolean isConstant(String value) {
    if ("true".equals(value) || "false".equals(value)) return true;
    try {
      Double.parseDouble(value);
      return true;
    } catch (NumberFormatException exc) {
      return false;
    }
  }

  /** Applies a value that comes from the program, not from the user. */
  void push(String property, Object value) {
    pushing = true;
    try {
      apply(property, value);
    } finally {
      pushing = false;
    }
  }

  /**
   * Applies a property: value is the text of a constant, or the current value of a variable or
   * method. Unknown properties are ignored.
   */
  protected void apply(String property, Object value) {
    Component component = getComponent();
    if (component == null) return;
    if ("visible".equals(property)) component.setVisible(toBoolean(value));
    else if ("size".equals(property)) component.setPreferredSize(toSize(value));
    else if ("background".equals(property)) component.setBackground(toColor(value));
    else if ("font".equals(property)) component.setFont(toFont(value));
  }

  /** The user set the value of the property: its variable takes it. */
  protected void userChange(String property, Object value) {
    String variable = links.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** Runs the action that the property names, then the element's second action. */
  protected void fire(String property) {
    String action = properties.get(property);
    if (action == null || pushing) return;
    control.invoke(action);
    String second = properties.get("_ejs_SecondAction_");
    if (second != null) control.invoke(second);
  }

  // Conversions of property values

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    return Double.parseDouble(value.toString().trim());
  }

  public static boolean toBoolean(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    return "true".equals(value.toString().trim());
  }

  public static Dimension toSize(Object value) {
    String[] part = value.toString().split(",");
    return new Dimension(Integer.parseInt(part[0].trim()), Integer.parseInt(part[1].trim()));
  }

  /** A colour by its name in java.awt.Color, such as BLUE or green. */
  public static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null);
    } catch (Exception exc) {
      return Color.BLACK;
    }
  }

  /** A font given as "Name,STYLE,size". */
  public static Font toFont(Object value) {
    String[] part = value.toString().split(",");
    int style = part[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (part[1].contains("ITALIC")) style |= Font.ITALIC;
    return new Font(part[0].trim(), style, Integer.parseInt(part[2].trim()));
  }
}
