// Stand-in for the EJS runtime library's ControlParsedNumberField element: a field for a number.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR = new Color(255, 200, 200);
  private final JTextField field = new JTextField();
  private Object shown;

  public ControlParsedNumberField() {
    field.addActionListener(e -> {
      double value;
      try {
        // Only plain numbers parse here, unlike the EJS parsed field, which also evaluates
        // expressions.
        value = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException ex) {
        field.setBackground(ERROR);
        return;
      }
      field.setBackground(Color.WHITE);
      shown = value;
      userAct("variable", value, "action");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected boolean set(String name, Object value) {
    if (!name.equals("variable")) return false;
    // Rewritten only when the value changes, so that what the user types stays.
    if (!value.equals(shown)) field.setText(str(value));
    shown = value;
    return true;
  }
}
