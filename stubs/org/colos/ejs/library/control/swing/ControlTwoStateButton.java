// Stand-in for the EJS runtime library's ControlTwoStateButton element: while its boolean variable
// is true the button shows imageOn and a click runs actionOn; while false, imageOff and actionOff.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;

public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;
  private ImageIcon imageOn, imageOff;

  @Override
  protected String action() { return state ? "actionOn" : "actionOff"; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "variable": state = bool(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default: return super.set(name, value);
    }
    button.setIcon(state ? imageOn : imageOff);
    return true;
  }
}
