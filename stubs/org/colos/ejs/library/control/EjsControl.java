// Replaces EjsControl of the simulation runtime (org.colos.ejs.library): the binding between the
// elements of a view, the targets whose methods they call, and a table of named variables.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class EjsControl {
  private static int defaultScreen = 0;

  static { // plain, not bold, texts in the default look and feel, so that a row of controls fits
    javax.swing.UIManager.put("swing.boldMetal", Boolean.FALSE);
  }

  private final Object defaultTarget;
  private final String replacedName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Set<String> listeners = new HashSet<String>();

  /**
   * @param defaultTarget the object whose methods a bare "method()" calls
   * @param replacedName the window that is built as a panel, to be shown inside another frame
   */
  public EjsControl(Object defaultTarget, String replacedName, Frame owner) {
    this.defaultTarget = defaultTarget;
    this.replacedName = replacedName;
  }

  // The screen, the user codebase, the update flag and the menu entries keep their value or do
  // nothing more here: this view has one screen and no menus.
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }
  public void initialize() { }
  public void setUpdateSimulation(boolean update) { }
  public void setUserCodebase(URL codebase) { }
  public void addElementsMenuEntries() { }

  /** The view's own reset re-applies what it set; nothing more is done here. */
  public void reset() { }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void addListener(String variable) {
    listeners.add(variable);
  }

  /** The simulation this control belongs to, or null. */
  public Simulation getSimulation() {
    return defaultTarget instanceof Simulation ? (Simulation) defaultTarget : null;
  }

  /** Whether the window of this name is to be built as a panel. */
  public boolean isReplaced(String name) {
    return name.equals(replacedName);
  }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    element.setControl(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public ControlElement getConfigurableElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  // Variables

  public void setValue(String name, boolean value) { store(name, value); }
  public void setValue(String name, int value) { store(name, value); }
  public void setValue(String name, double value) { store(name, value); }
  public void setValue(String name, double[] value) { store(name, value); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public Value getValue(String name) { return new Value(values.get(name)); }

  /** The value of a variable as an object. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  Object valueOf(String name) {
    return values.get(name);
  }

  /** Stores the value and pushes it to every property linked to the variable. */
  private void store(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) {
      for (Map.Entry<String, String> link : element.links.entrySet()) {
        if (link.getValue().equals(name)) element.push(link.getKey(), value);
      }
    }
  }

  /** The user changed a variable: it is stored and, when listened to, read by the view. */
  void variableChanged(String name, Object value) {
    // A variable that holds a whole number keeps holding one.
    if (values.get(name) instanceof Integer) value = (int) Math.round(ControlElement.toDouble(value));
    values.put(name, value);
    if (this instanceof View && listeners.contains(name)) {
      ((View) this).blockVariable(name);
      ((View) this).read(name);
    }
  }

  /** Copies the variables in, then computes again every %...% property and repaints the plots. */
  public void update() {
    if (this instanceof View) ((View) this).propagateValues();
    for (ControlElement element : elements.values()) {
      for (Map.Entry<String, String> expression : element.expressions.entrySet()) {
        element.push(expression.getKey(), invoke(expression.getValue()));
      }
      if (element.getObject() instanceof PlottingPanel2D) ((Component) element.getObject()).repaint();
    }
  }

  /** Calls "target.method()", or "method()" on the default target, and returns its result. */
  Object invoke(String call) {
    call = call.trim();
    if (call.endsWith(";")) call = call.substring(0, call.length() - 1).trim();
    int dot = call.indexOf('.');
    Object target = dot < 0 ? defaultTarget : targets.get(call.substring(0, dot));
    String method = call.substring(dot + 1, call.indexOf('('));
    try {
      Method m = target.getClass().getMethod(method);
      m.setAccessible(true);
      return m.invoke(target);
    } catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }
}
