// Stand-in for the EJS runtime library's ControlPlottingPanel element.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "title": panel.title = str(value); return true;
      case "titleX": panel.titleX = str(value); return true;
      case "titleY": panel.titleY = str(value); return true;
      case "BRmessage": panel.message = str(value); return true;
      case "autoscaleX": panel.autoscaleX = bool(value); return true;
      case "autoscaleY": panel.autoscaleY = bool(value); return true;
      case "minimumX": panel.minimumX = num(value); return true;
      case "maximumX": panel.maximumX = num(value); return true;
      case "minimumY": panel.minimumY = num(value); return true;
      case "maximumY": panel.maximumY = num(value); return true;
      default: return false;
    }
  }
}
