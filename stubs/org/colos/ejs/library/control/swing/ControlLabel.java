// Stand-in for the EJS runtime library's ControlLabel element: a text.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected boolean set(String name, Object value) {
    if (!name.equals("text")) return false;
    label.setText(str(value));
    return true;
  }
}
