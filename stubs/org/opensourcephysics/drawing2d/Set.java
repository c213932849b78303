// Replaces Set of the physics display library (org.opensourcephysics.drawing2d): a set of
// rectangles; each of x, y, sizeX and sizeY is one number or an array with an entry per shape.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class Set extends Element {
  public int numberOfElements = 0;
  /** Each a Number or a double[]. */
  public Object x = 0.0, y = 0.0, sizeX = 0.1, sizeY = 0.1;
  /** True when (x, y) is the bottom centre of a shape, false when it is its centre. */
  public boolean south = false;

  private static double entry(Object value, int i) {
    if (value instanceof double[]) {
      double[] array = (double[]) value;
      return i < array.length ? array[i] : 0.0;
    }
    return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
  }

  private Rectangle2D shape(int i) {
    double width = entry(sizeX, i), height = entry(sizeY, i);
    double left = entry(x, i) - width / 2, bottom = south ? entry(y, i) : entry(y, i) - height / 2;
    Rectangle2D shape = new Rectangle2D.Double();
    shape.setFrameFromDiagonal(left, bottom, left + width, bottom + height);
    return shape;
  }

  public Rectangle2D getBounds() {
    Rectangle2D bounds = null;
    for (int i = 0; i < numberOfElements; i++) bounds = union(bounds, shape(i));
    return bounds;
  }

  public void draw(Graphics2D g, AffineTransform toPixels) {
    for (int i = 0; i < numberOfElements; i++) paint(g, toPixels.createTransformedShape(shape(i)));
  }
}
