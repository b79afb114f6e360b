// Stand-in for the EJS runtime library's ControlParticle element: a rectangle in a plotting panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() { return particle; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "x": particle.x = num(value); return true;
      case "y": particle.y = num(value); return true;
      case "sizex": particle.sizex = num(value); return true;
      case "sizey": particle.sizey = num(value); return true;
      case "pixelSize": particle.pixelSize = bool(value); return true;
      case "visible": particle.visible = bool(value); return true;
      case "elementposition": particle.position = str(value); return true;
      case "color": particle.color = color(value); return true;
      case "enabled": case "style": return true; // accepted: nothing here drags it; one style
      default: return false;
    }
  }
}
