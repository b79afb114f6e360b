// Stand-in for the Open Source Physics PlottingPanel2D class: framed axes with ticks and numbers,
// titles, a message at the bottom right, and its drawables clipped to the plot area.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.Drawable;

public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 40;
  public String title = "", titleX = "", titleY = "", message = "";
  public boolean autoscaleX, autoscaleY;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<Drawable> drawables = new ArrayList<>();
  private double xmin, xmax, ymin, ymax;

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  /** The axes' ranges: with autoscale, the union of the data range and [minimum, maximum]. */
  private void scale() {
    xmin = minimumX; xmax = maximumX; ymin = minimumY; ymax = maximumY;
    for (Drawable drawable : drawables) {
      double[] r = drawable.range();
      if (r == null) continue;
      if (autoscaleX) { xmin = Math.min(xmin, r[0]); xmax = Math.max(xmax, r[1]); }
      if (autoscaleY) { ymin = Math.min(ymin, r[2]); ymax = Math.max(ymax, r[3]); }
    }
    if (xmax <= xmin) xmax = xmin + 1;
    if (ymax <= ymin) ymax = ymin + 1;
  }

  public int xToPix(double x) { return LEFT + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - LEFT - RIGHT)); }

  public int yToPix(double y) { return getHeight() - BOTTOM - (int) Math.round((y - ymin) / (ymax - ymin) * (getHeight() - TOP - BOTTOM)); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    int w = getWidth() - LEFT - RIGHT, h = getHeight() - TOP - BOTTOM, bottom = TOP + h;
    g.setColor(Color.BLACK);
    centre(g, tex(title), LEFT + w / 2, TOP - 8);
    centre(g, tex(titleX), LEFT + w / 2, getHeight() - 5);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    centre(rotated, tex(titleY), -(TOP + h / 2), 14);
    rotated.dispose();
    double step = tick(xmax - xmin);
    for (double x = Math.ceil(xmin / step) * step; x <= xmax + step / 1e6; x += step) {
      int px = xToPix(x);
      g.drawLine(px, bottom, px, bottom - 5);
      centre(g, label(x, step), px, bottom + 15);
    }
    step = tick(ymax - ymin);
    for (double y = Math.ceil(ymin / step) * step; y <= ymax + step / 1e6; y += step) {
      int py = yToPix(y);
      g.drawLine(LEFT, py, LEFT + 5, py);
      String text = label(y, step);
      g.drawString(text, LEFT - 4 - g.getFontMetrics().stringWidth(text), py + 4);
    }
    Graphics2D plot = (Graphics2D) g.create();
    plot.clipRect(LEFT, TOP, w, h);
    for (Drawable drawable : drawables) drawable.draw(this, plot);
    plot.dispose();
    g.setColor(Color.BLACK);
    g.drawRect(LEFT, TOP, w, h);
    g.drawString(message, LEFT + w - 5 - g.getFontMetrics().stringWidth(message), bottom - 6);
    g.dispose();
  }

  private static void centre(Graphics2D g, String text, int x, int y) {
    g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y);
  }

  /** The TeX-like "$\Psi$" shows as the Greek letter. */
  private static String tex(String text) { return text.replace("$\\Psi$", "\u03A8"); }

  /** A round step giving about five ticks over the range. */
  private static double tick(double range) {
    double power = Math.pow(10, Math.floor(Math.log10(range / 5))), f = range / 5 / power;
    return power * (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10);
  }

  private static String label(double value, double step) {
    int decimals = (int) Math.max(0, -Math.floor(Math.log10(step)));
    return String.format("%." + decimals + "f", Math.abs(value) < step / 1e6 ? 0 : value);
  }
}
