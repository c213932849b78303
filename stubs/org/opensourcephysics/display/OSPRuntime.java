// Replaces OSPRuntime of the physics display library (org.opensourcephysics.display): the look and
// feel of the program and whether it was started by a launcher.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode = false;

  public static boolean isLauncherMode() {
    return launcherMode;
  }

  public static void setLauncherMode(boolean mode) {
    launcherMode = mode;
  }

  /**
   * Sets an installed look and feel by its name (any case) or class name, with decorated frames per
   * the flag. An unknown name keeps the current look and feel.
   */
  public static boolean setLookAndFeel(boolean decorateWindows, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
          return true;
        } catch (Exception exc) {
          break;
        }
      }
    }
    System.err.println("Look and feel not found: " + name);
    return false;
  }
}
