// Stand-in for the EJS runtime library's ControlElement class: an element of the view, its
// properties (constants, variables, or "%target.method()%" expressions re-read at every update),
// the properties that every Swing element takes, and the user's acts.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.border.EtchedBorder;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public abstract class ControlElement {
  private static final Set<String> TEXTS = Set.of("title", "titleX", "titleY", "text", "tooltip");
  EjsControl control;
  final Map<String, String> props = new HashMap<>();
  private final Map<String, String> bound = new LinkedHashMap<>();
  private boolean quiet;

  /** The Swing component or drawable of this element. */
  public abstract Object getObject();

  /** Applies one of the element's own properties; false leaves it to the common ones. */
  protected boolean set(String name, Object value) { return false; }

  public ControlElement setProperty(String name, String value) {
    props.put(name, value);
    String ref = value.length() > 1 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1)
        : !TEXTS.contains(name) && control.getValue(value) != null ? value : null;
    if (ref != null) bound.put(name, ref);
    else bound.remove(name);
    apply(name, ref == null ? value : resolve(ref));
    return this;
  }

  /** Re-reads the bound properties. */
  void refresh() {
    for (Map.Entry<String, String> entry : bound.entrySet()) apply(entry.getKey(), resolve(entry.getValue()));
  }

  private Object resolve(String ref) {
    return ref.endsWith(")") ? control.call(ref) : control.getValue(ref).getObject();
  }

  /** What the program sets itself: it never reaches the model. */
  private void apply(String name, Object value) {
    quiet = true;
    try {
      if (!set(name, value)) common(name, value);
    } finally {
      quiet = false;
    }
  }

  /**
   * A user's act: the new value of the property goes to its variable (whose listeners run), then
   * the action and the second action run.
   */
  protected void userAct(String property, Object value, String action) {
    if (quiet || !control.updateSimulation) return;
    if (bound.containsKey(property)) control.userChange(bound.get(property), value);
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Runs the call that this property holds, if any. */
  protected void run(String property) {
    if (props.get(property) != null) control.call(props.get(property));
  }

  /** True while the program sets a property itself. */
  protected boolean isQuiet() { return quiet; }

  protected boolean viewWasReset() { return control.wasReset(); }

  protected Container container() {
    return getObject() instanceof RootPaneContainer ? ((RootPaneContainer) getObject()).getContentPane() : (Container) getObject();
  }

  private void common(String name, Object value) {
    Object object = getObject();
    switch (name) {
      case "parent":
      case "position":
        ControlElement parent = control.getElement(props.get("parent"));
        if (parent == null) break;
        if (object instanceof Drawable) {
          if (name.equals("parent")) ((PlottingPanel2D) parent.getObject()).addDrawable((Drawable) object);
          break;
        }
        String position = props.getOrDefault("position", "center");
        parent.container().add((Component) object, position.substring(0, 1).toUpperCase() + position.substring(1));
        parent.container().revalidate();
        break;
      case "layout":
        container().setLayout(layout(str(value)));
        break;
      case "tooltip":
        ((JComponent) object).setToolTipText(str(value));
        break;
      case "size":
        String[] size = str(value).split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        if (object instanceof Window) ((Window) object).setSize(dimension);
        else ((Component) object).setPreferredSize(dimension);
        break;
      case "enabled":
        ((Component) object).setEnabled(bool(value));
        break;
      case "visible":
        ((Component) object).setVisible(bool(value));
        break;
      case "background":
        container().setBackground(color(value));
        break;
      case "borderType":
        ((JComponent) object).setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
      default: // actions and properties accepted with nothing to do here
    }
  }

  /** "border", or "FLOW:left|center,hgap,vgap". */
  private static java.awt.LayoutManager layout(String text) {
    if (!text.startsWith("FLOW:")) return new BorderLayout();
    String[] parts = text.substring(5).split(",");
    int align = parts[0].equals("left") ? FlowLayout.LEFT : parts[0].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
    return new FlowLayout(align, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
  }

  public static double num(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(str(value).trim());
  }

  public static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(str(value).trim());
  }

  public static String str(Object value) { return String.valueOf(value); }

  /** A java.awt.Color field name, or "r,g,b" / "r,g,b,alpha". */
  public static Color color(Object value) {
    String text = str(value).trim();
    if (!text.contains(",")) {
      try {
        return (Color) Color.class.getField(text).get(null);
      } catch (ReflectiveOperationException ex) {
        throw new IllegalArgumentException("Not a colour: " + text);
      }
    }
    String[] parts = text.split(",");
    int[] c = new int[4];
    c[3] = 255;
    for (int i = 0; i < parts.length; i++) c[i] = Integer.parseInt(parts[i].trim());
    return new Color(c[0], c[1], c[2], c[3]);
  }
}
