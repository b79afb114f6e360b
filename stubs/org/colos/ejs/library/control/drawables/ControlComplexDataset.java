// Stand-in for the EJS runtime library's ControlComplexDataset element.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.ComplexDataset;

public class ControlComplexDataset extends ControlElement {
  private final ComplexDataset dataset = new ComplexDataset();

  @Override
  public Object getObject() { return dataset; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "x": dataset.x = (double[]) value; return true;
      case "real": dataset.re = (double[]) value; return true;
      case "imag": dataset.im = (double[]) value; return true;
      case "centered": dataset.centered = bool(value); return true;
      case "realColor": dataset.realColor = color(value); return true;
      case "imagColor": dataset.imagColor = color(value); return true;
      case "markershape": dataset.mode = (int) num(value); return true;
      default: return false;
    }
  }
}
