// Replaces ControlWindow of the simulation runtime (org.colos.ejs.library): a window of the view,
// which no window shows while windows are kept hidden.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden = false;
  private static final List<ControlWindow> heldBack = new ArrayList<ControlWindow>();

  /** A JFrame, or the JPanel built in its place. */
  protected Component window;
  private boolean wanted = false, captured = false;

  /** While true no window shows; false shows the windows held back. */
  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (ControlWindow held : heldBack) {
      if (held.wanted && !held.captured) held.window.setVisible(true);
    }
    heldBack.clear();
  }

  public Object getObject() {
    return window;
  }

  protected Container getContainer() {
    return window instanceof JFrame ? ((JFrame) window).getContentPane() : (Container) window;
  }

  /** Hands the content to a host, such as an applet; the window itself never shows again. */
  public Container capture() {
    captured = true;
    window.setVisible(false);
    if (!(window instanceof JFrame)) return (Container) window;
    Container content = getContainer();
    ((JFrame) window).setContentPane(new JPanel());
    return content;
  }

  protected void apply(String property, Object value) {
    if ("visible".equals(property)) {
      wanted = toBoolean(value);
      if (captured) return;
      if (keepHidden && wanted) {
        if (!heldBack.contains(this)) heldBack.add(this);
      }
      else window.setVisible(wanted);
    }
    else if ("size".equals(property) && window instanceof JFrame) window.setSize(toSize(value));
    else super.apply(property, value);
  }
}
