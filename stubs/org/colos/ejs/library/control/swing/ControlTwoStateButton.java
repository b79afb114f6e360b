// Stand-in for the EJS runtime library's ControlTwoStateButton element: while its boolean variable
// is true the button shows imageOn and a click runs actionOn; while false, imageOff and actionOff.
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;
  private Object imageOn, imageOff;

  @Override
  protected String action() { return state ? "actionOn" : "actionOff"; }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "variable": state = bool(value); break;
      case "imageOn": imageOn = value; break;
      case "imageOff": imageOff = value; break;
      default: return super.set(name, value);
    }
    button.setIcon(icon(state ? imageOn : imageOff));
    return true;
  }
}
