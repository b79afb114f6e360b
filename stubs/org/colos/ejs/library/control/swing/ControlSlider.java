// Stand-in for the EJS runtime library's ControlSlider element: a double from minimum to maximum in
// fine steps, its value shown in the border with the format.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private double minimum, maximum = 1, value;
  private DecimalFormat format;

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (isQuiet()) return;
      value = minimum + (maximum - minimum) * slider.getValue() / STEPS;
      showValue();
      userAct("variable", value, "dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  private void showValue() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(format.format(value)));
  }

  @Override
  protected boolean set(String name, Object v) {
    switch (name) {
      case "variable": value = num(v); break;
      case "minimum": minimum = num(v); break;
      case "maximum": maximum = num(v); break;
      case "format": format = new DecimalFormat(str(v)); break;
      default: return false;
    }
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    showValue();
    return true;
  }
}
