// Stand-in for the Open Source Physics ComplexDataset class: a complex function of x, drawn as |z|
// filled with the colour of its phase, or as its real and imaginary parts.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public class ComplexDataset implements Drawable {
  public static final int PHASE_CURVE = 0, RE_IM_CURVE = 1;
  public double[] x = new double[0], re = new double[0], im = new double[0];
  public boolean centered;
  public Color realColor = Color.RED, imagColor = Color.BLUE;
  public int mode = PHASE_CURVE;

  private int length() { return Math.min(x.length, Math.min(re.length, im.length)); }

  /** The curve's lower and upper y at point i, by the mode. */
  private double[] span(int i) {
    if (mode == RE_IM_CURVE) return new double[] {Math.min(re[i], im[i]), Math.max(re[i], im[i])};
    double amplitude = Math.hypot(re[i], im[i]);
    return centered ? new double[] {-amplitude / 2, amplitude / 2} : new double[] {0, amplitude};
  }

  @Override
  public double[] range() {
    int n = length();
    if (n == 0) return null;
    double[] r = {x[0], x[0], span(0)[0], span(0)[1]};
    for (int i = 1; i < n; i++) {
      double[] s = span(i);
      r[0] = Math.min(r[0], x[i]); r[1] = Math.max(r[1], x[i]);
      r[2] = Math.min(r[2], s[0]); r[3] = Math.max(r[3], s[1]);
    }
    return r;
  }

  @Override
  public void draw(PlottingPanel2D panel, Graphics2D g) {
    int n = length();
    for (int i = 0; i + 1 < n; i++) {
      int x0 = panel.xToPix(x[i]), x1 = panel.xToPix(x[i + 1]);
      if (mode == RE_IM_CURVE) {
        g.setColor(realColor);
        g.drawLine(x0, panel.yToPix(re[i]), x1, panel.yToPix(re[i + 1]));
        g.setColor(imagColor);
        g.drawLine(x0, panel.yToPix(im[i]), x1, panel.yToPix(im[i + 1]));
      } else {
        double[] s0 = span(i), s1 = span(i + 1);
        g.setColor(Color.getHSBColor((float) (Math.atan2(im[i], re[i]) / (2 * Math.PI)), 1, 1));
        g.fillPolygon(new int[] {x0, x0, x1 + 1, x1 + 1},
            new int[] {panel.yToPix(s0[0]), panel.yToPix(s0[1]), panel.yToPix(s1[1]), panel.yToPix(s1[0])}, 4);
      }
    }
  }
}
