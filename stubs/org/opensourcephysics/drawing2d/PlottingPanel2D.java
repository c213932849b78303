// Replaces PlottingPanel2D of the physics display library (org.opensourcephysics.drawing2d): a
// JPanel that draws its visible elements inside axes with numbered ticks, a title and axis titles.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  public final List<Element> elements = new ArrayList<Element>();
  public boolean autoscaleX = true, autoscaleY = true;
  public double minimumX = 0.0, maximumX = 1.0, minimumY = 0.0, maximumY = 1.0;
  public Font titleFont = new Font("Dialog", Font.BOLD, 16);
  private String title = "", xLabel = "", yLabel = "";

  /** Shows $\nu$, $\mu$, $\sigma$, $\chi$ and ^{2} as the letters and the square they stand for. */
  public static String toDisplay(String text) {
    return text.replace("$\\nu$", "\u03bd").replace("$\\mu$", "\u03bc")
        .replace("$\\sigma$", "\u03c3").replace("$\\chi$", "\u03c7").replace("^{2}", "\u00b2");
  }

  public void setTitle(String title) { this.title = toDisplay(title); repaint(); }
  public void setXLabel(String label) { xLabel = toDisplay(label); repaint(); }
  public void setYLabel(String label) { yLabel = toDisplay(label); repaint(); }
  public String getTitle() { return title; }
  public String getXLabel() { return xLabel; }
  public String getYLabel() { return yLabel; }
  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; repaint(); }

  public void setPreferredMinMaxX(double min, double max) {
    minimumX = min;
    maximumX = max;
    repaint();
  }

  /** The shown range of one axis: fitted to the visible elements when autoscaled, else the preferred one. */
  public double[] getRange(boolean xAxis) {
    double low = xAxis ? minimumX : minimumY, high = xAxis ? maximumX : maximumY;
    if (xAxis ? autoscaleX : autoscaleY) {
      Rectangle2D bounds = null;
      for (Element element : elements) {
        Rectangle2D more = element.visible ? element.getBounds() : null;
        if (more != null) bounds = Element.union(bounds, more);
      }
      if (bounds != null) {
        low = xAxis ? bounds.getMinX() : bounds.getMinY();
        high = xAxis ? bounds.getMaxX() : bounds.getMaxY();
      }
    }
    if (!(high > low)) high = low + 1.0;
    return new double[] { low, high };
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics metrics = g.getFontMetrics(getFont());
    int line = metrics.getHeight();
    int left = 3 * line + metrics.stringWidth("0.00"), right = line, top = 2 * line, bottom = 3 * line;
    int width = getWidth() - left - right, height = getHeight() - top - bottom;
    if (width < 2 || height < 2) return;
    double[] rangeX = getRange(true), rangeY = getRange(false);
    AffineTransform toPixels = new AffineTransform();
    toPixels.translate(left, top + height);
    toPixels.scale(width / (rangeX[1] - rangeX[0]), -height / (rangeY[1] - rangeY[0]));
    toPixels.translate(-rangeX[0], -rangeY[0]);

    Graphics2D plot = (Graphics2D) g.create();
    plot.clipRect(left, top, width + 1, height + 1);
    for (Element element : elements) if (element.visible) element.draw(plot, toPixels);
    plot.dispose();

    g.setColor(Color.BLACK);
    g.setStroke(new java.awt.BasicStroke(1f));
    g.drawRect(left, top, width, height);
    g.setFont(getFont());
    double step = tickStep(rangeX[1] - rangeX[0]);
    for (double v = Math.ceil(rangeX[0] / step - 1e-9) * step; v <= rangeX[1] + step * 1e-9; v += step) {
      int px = (int) Math.round(toPixels.transform(new Point2D.Double(v, rangeY[0]), null).getX());
      String label = tickLabel(v, step);
      g.drawLine(px, top + height, px, top + height - 5);
      g.drawString(label, px - metrics.stringWidth(label) / 2, top + height + line);
    }
    step = tickStep(rangeY[1] - rangeY[0]);
    for (double v = Math.ceil(rangeY[0] / step - 1e-9) * step; v <= rangeY[1] + step * 1e-9; v += step) {
      int py = (int) Math.round(toPixels.transform(new Point2D.Double(rangeX[0], v), null).getY());
      String label = tickLabel(v, step);
      g.drawLine(left, py, left + 5, py);
      g.drawString(label, left - 4 - metrics.stringWidth(label), py + metrics.getAscent() / 2);
    }
    g.drawString(xLabel, left + (width - metrics.stringWidth(xLabel)) / 2, top + height + 2 * line + line / 2);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(yLabel, -(top + (height + metrics.stringWidth(yLabel)) / 2), line);
    vertical.dispose();
    g.setFont(titleFont);
    FontMetrics titleMetrics = g.getFontMetrics();
    g.drawString(title, left + (width - titleMetrics.stringWidth(title)) / 2, top - titleMetrics.getDescent() - 4);
    g.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about five ticks. */
  private static double tickStep(double range) {
    double power = Math.pow(10, Math.floor(Math.log10(range / 5)));
    double ratio = range / 5 / power;
    return power * (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10);
  }

  private static String tickLabel(double value, double step) {
    int decimals = Math.max(0, (int) -Math.floor(Math.log10(step) + 1e-9));
    return String.format(Locale.US, "%." + decimals + "f", Math.abs(value) < step * 1e-9 ? 0.0 : value);
  }
}
