// Stand-in for the EJS runtime library's ControlCheckBox element.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> userAct("selected", box.isSelected(), box.isSelected() ? "actionon" : "actionoff"));
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "text": box.setText(str(value)); return true;
      case "selected": box.setSelected(bool(value)); return true;
      case "alignment":
        box.setHorizontalAlignment(str(value).equals("CENTER") ? SwingConstants.CENTER : SwingConstants.LEADING);
        return true;
      default: return false;
    }
  }
}
