// Stand-in for the Open Source Physics Drawable interface: what a plotting panel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * In OSP, draw takes a DrawingPanel and a Graphics, not these.
 */
public interface Drawable {
  void draw(PlottingPanel2D panel, Graphics2D g);

  /** {xmin, xmax, ymin, ymax} of the data, for autoscale; null when not measured. */
  default double[] range() { return null; }
}
