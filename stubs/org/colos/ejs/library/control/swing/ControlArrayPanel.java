// Stand-in for the EJS runtime library's ControlArrayPanel element: a table of a double[][]
// variable; an edited cell is reported as a change of that variable.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.ArrayPanel;

public class ControlArrayPanel extends ControlElement {
  private final ArrayPanel panel = new ArrayPanel();

  public ControlArrayPanel() {
    panel.onEdit = data -> userAct("data", data, "action");
  }

  @Override
  public Object getObject() { return panel; }

  /** The items of a "new String[]{\"a\", …}" or "new boolean[] {true, …}" text. */
  private static List<String> items(Object text, String item) {
    List<String> items = new ArrayList<>();
    for (Matcher m = Pattern.compile(item).matcher(str(text)); m.find(); ) items.add(m.group(m.groupCount()));
    return items;
  }

  @Override
  protected boolean set(String name, Object value) {
    switch (name) {
      case "data": panel.data = (double[][]) value; break;
      case "firstRowIndex": panel.firstRowIndex = (int) num(value); break;
      case "format": panel.format = new DecimalFormat(str(value)); break;
      case "editable": panel.editable = bool(value); break;
      case "columnNames":
        panel.columnNames = items(value, "\"([^\"]*)\"").toArray(new String[0]);
        panel.refresh(true);
        return true;
      case "columnsLocked":
        List<String> locked = items(value, "true|false");
        panel.columnsLocked = new boolean[locked.size()];
        for (int i = 0; i < locked.size(); i++) panel.columnsLocked[i] = bool(locked.get(i));
        break;
      default: return false;
    }
    panel.refresh(false);
    return true;
  }
}
