// Replaces View of the simulation runtime (org.colos.ejs.library): what the runtime asks of the
// view of a simulation.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  /** Copies every variable from the view into the model. */
  void read();

  /** Copies one variable from the view into the model. */
  void read(String variable);

  /** Copies the model's variables into the view. */
  void propagateValues();

  /** Keeps one variable from being copied into the view until it has been read. */
  void blockVariable(String variable);

  void reset();

  void update();

  Component getComponent(String name);
}
