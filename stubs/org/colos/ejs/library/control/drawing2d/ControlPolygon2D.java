// Replaces ControlPolygon2D of the simulation runtime (org.colos.ejs.library): the element of a
// polygon (org.opensourcephysics.drawing2d.ElementPolygon) through linked point arrays.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlPolygon2D extends ControlElement2D {
  private final ElementPolygon polygon = new ElementPolygon();

  protected Element getElement() {
    return polygon;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "xData": polygon.xData = (double[]) value; break;
      case "yData": polygon.yData = (double[]) value; break;
      case "closed": polygon.closed = toBoolean(value); break;
      default: super.apply(property, value);
    }
  }
}
