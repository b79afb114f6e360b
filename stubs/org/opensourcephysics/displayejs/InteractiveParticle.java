// Stand-in for the Open Source Physics InteractiveParticle class: a filled rectangle at (x, y).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public class InteractiveParticle implements Drawable {
  public double x, y, sizex = 1, sizey = 1;
  public boolean pixelSize, visible = true;
  /** "EAST": (x, y) is the middle of the right edge; "WEST": of the left edge; else the centre. */
  public String position = "CENTERED";
  public Color color = Color.BLUE;

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    int w = pixelSize ? (int) sizex : Math.abs(panel.xToPix(sizex) - panel.xToPix(0));
    int h = pixelSize ? (int) sizey : Math.abs(panel.yToPix(sizey) - panel.yToPix(0));
    int px = panel.xToPix(x);
    int left = position.equals("EAST") ? px - w : position.equals("WEST") ? px : px - w / 2;
    g.setColor(color);
    g.fillRect(left, panel.yToPix(y) - h / 2, w, h);
  }
}
