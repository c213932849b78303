// Replaces the common part of the drawing elements of the simulation runtime
// (org.colos.ejs.library): the visibility, lines and fill of an org.opensourcephysics.drawing2d
// element drawn by its parent plotting panel.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {

  protected abstract Element getElement();

  public Object getObject() {
    return getElement();
  }

  protected void apply(String property, Object value) {
    Element element = getElement();
    switch (property) {
      case "visible": element.visible = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "drawingLines": element.drawingLines = toBoolean(value); break;
      case "drawingFill": element.drawingFill = toBoolean(value); break;
      default:
    }
  }
}
