// Replaces ControlShapeSet2D of the simulation runtime (org.colos.ejs.library): the element of a
// set of shapes (org.opensourcephysics.drawing2d.Set), here rectangles.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement2D {
  private final Set set = new Set();

  protected Element getElement() {
    return set;
  }

  /** A linked array stays an array; anything else is one number for every shape. */
  private static Object numbers(Object value) {
    return value instanceof double[] ? value : toDouble(value);
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.numberOfElements = (int) toDouble(value); break;
      case "x": set.x = numbers(value); break;
      case "y": set.y = numbers(value); break;
      case "sizeX": set.sizeX = numbers(value); break;
      case "sizeY": set.sizeY = numbers(value); break;
      case "elementposition": set.south = "SOUTH".equalsIgnoreCase(value.toString()); break;
      default: super.apply(property, value);
    }
  }
}
