// Stand-in for the EJS runtime library's ControlComboBox element: a choice among options; enabled
// while "editable" is true.
package org.colos.ejs.library.control.swing;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
  private final JComboBox<String> combo = new JComboBox<>();

  public ControlComboBox() {
    combo.addActionListener(e -> userAct("variable", combo.getSelectedItem(), "action"));
  }

  @Override
  public Object getObject() { return combo; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "options": combo.setModel(new DefaultComboBoxModel<>(str(value).split(";"))); return true;
      case "value":
      case "variable": combo.setSelectedItem(str(value)); return true;
      case "editable": combo.setEnabled(bool(value)); return true;
      default: return false;
    }
  }
}
