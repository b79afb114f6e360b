// Stand-in for the EJS runtime library's View interface: what the simulation calls on its view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void reset();

  void update();

  void read(String variable);

  ControlElement getElement(String name);
}
