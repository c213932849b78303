// Replaces ControlFrame of the simulation runtime (org.colos.ejs.library): a JFrame, or a JPanel
// when it is the window that the view replaces, to be shown inside another frame.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {

  protected void setControl(EjsControl control, String name) {
    super.setControl(control, name);
    if (control.isReplaced(name)) {
      window = new JPanel(new BorderLayout());
      return;
    }
    final JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) { close(frame); }
    });
    window = frame;
  }

  /** A window whose exit is true ends the simulation and the program, or only itself in launcher mode. */
  private void close(JFrame frame) {
    if (!"true".equals(properties.get("exit"))) {
      frame.setVisible(false);
      return;
    }
    Simulation simulation = control.getSimulation();
    if (simulation != null) simulation.getModel()._freeMemory();
    if (OSPRuntime.isLauncherMode()) frame.dispose();
    else System.exit(0);
  }

  protected void apply(String property, Object value) {
    if ("title".equals(property) && window instanceof JFrame) ((JFrame) window).setTitle(value.toString());
    else if ("layout".equals(property)) getContainer().setLayout(ControlPanel.toLayout(value.toString()));
    else super.apply(property, value);
  }
}
