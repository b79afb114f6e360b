// Stand-in for the EJS runtime library's ControlButton element: a button that runs its action.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> userAct("", null, action()));
  }

  /** The action property that a click runs. */
  protected String action() { return "action"; }

  @Override
  public Object getObject() { return button; }

  /** The icon at that class-path resource. */
  protected static ImageIcon icon(Object path) {
    URL url = ControlButton.class.getResource(str(path));
    return url == null ? null : new ImageIcon(url);
  }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "text": button.setText(str(value)); return true;
      case "image": button.setIcon(icon(value)); return true;
      default: return false;
    }
  }
}
