// Plain stand-in for MoodleConnection of the simulation runtime (org.colos.ejs.library), the
// connection to a Moodle server: it keeps the applet and the simulation and talks to no server.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
