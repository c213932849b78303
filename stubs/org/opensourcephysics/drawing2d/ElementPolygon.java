// Replaces ElementPolygon of the physics display library (org.opensourcephysics.drawing2d): the
// line through the points (xData[i], yData[i]), closed or open.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

public class ElementPolygon extends Element {
  public double[] xData, yData;
  public boolean closed = false;

  /** The path through the points; a point that is not finite is left out. */
  private Path2D path() {
    Path2D path = new Path2D.Double();
    if (xData == null || yData == null) return path;
    boolean started = false;
    for (int i = 0; i < Math.min(xData.length, yData.length); i++) {
      if (!Double.isFinite(xData[i]) || !Double.isFinite(yData[i])) continue;
      if (started) path.lineTo(xData[i], yData[i]);
      else path.moveTo(xData[i], yData[i]);
      started = true;
    }
    if (closed && started) path.closePath();
    return path;
  }

  public Rectangle2D getBounds() {
    Path2D path = path();
    return path.getCurrentPoint() == null ? null : path.getBounds2D();
  }

  public void draw(Graphics2D g, AffineTransform toPixels) {
    paint(g, toPixels.createTransformedShape(path()));
  }
}
