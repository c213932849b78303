// Plain stand-in for LauncherApplet of the simulation runtime (org.colos.ejs.library), the browser
// applet that launched a simulation: a panel with the applet's parameters that shows a captured
// window's content.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JPanel {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    super(new BorderLayout());
    this.parameters = new HashMap<String, String>(parameters);
  }

  public String getParameter(String name) {
    return parameters.get(name);
  }

  /** Shows the content of the model's window of that name inside the applet instead. */
  public void captureWindow(Model model, String windowName) {
    ControlElement window = ((EjsControl) model._getView()).getElement(windowName);
    add(((ControlWindow) window).capture(), BorderLayout.CENTER);
    revalidate();
  }
}
