// Replaces the base of the drawing elements of the physics display library
// (org.opensourcephysics.drawing2d): what a PlottingPanel2D needs to scale and draw an element.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public abstract class Element {
  public boolean visible = true, drawingLines = true, drawingFill = false;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  public float lineWidth = 1f;

  /** The area the element covers, in world units, or null when it covers none. */
  public abstract Rectangle2D getBounds();

  /** Draws the element; toPixels turns world units into pixels. */
  public abstract void draw(Graphics2D g, AffineTransform toPixels);

  protected void paint(Graphics2D g, Shape shape) {
    if (drawingFill) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (drawingLines) {
      g.setColor(lineColor);
      g.setStroke(new BasicStroke(lineWidth));
      g.draw(shape);
    }
  }

  protected static Rectangle2D union(Rectangle2D bounds, Rectangle2D more) {
    if (bounds == null) return more;
    bounds.add(more);
    return bounds;
  }
}
