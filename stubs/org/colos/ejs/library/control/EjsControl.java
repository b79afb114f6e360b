// Stand-in for the EJS runtime library's EjsControl class: the view's variables, targets, elements
// and listeners, and the calls that elements and listeners make.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

public abstract class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  boolean updateSimulation = true;
  private boolean wasReset;

  public EjsControl(Simulation simulation, String xmlName, java.awt.Frame ownerFrame) {
    this.simulation = simulation;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String name, Object value) { values.put(name, new Value(value)); }

  public Value getValue(String name) { return values.get(name); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name).getObject(); }

  public int getInt(String name) { return ((Number) values.get(name).getObject()).intValue(); }

  public double getDouble(String name) { return ((Number) values.get(name).getObject()).doubleValue(); }

  public String getString(String name) { return String.valueOf(values.get(name).getObject()); }

  public abstract void propagateValues();

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof PlottingPanel2D) ((Component) element.getObject()).repaint();
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return name == null ? null : elements.get(name); }

  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(call);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  boolean wasReset() { return wasReset; }

  /** Shows the frames that wait for the reset. */
  public void reset() {
    wasReset = true;
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame && element.props.containsKey("visible")) {
        element.setProperty("visible", element.props.get("visible"));
      }
    }
  }

  public void initialize() { }

  /** Gives each plotting panel the simulation's pop-up menu. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof PlottingPanel2D) {
        ((PlottingPanel2D) element.getObject()).setComponentPopupMenu(simulation.getPopupMenu());
      }
    }
  }

  public void setUserCodebase(URL codebase) { }

  /** A user's change of a variable: the new value, then that variable's listeners. */
  void userChange(String variable, Object value) {
    setValue(variable, value);
    for (String call : listeners.getOrDefault(variable, List.of())) call(call);
  }

  /** Runs "target.method()" or "method(\"arg\")" (the simulation) and returns its result. */
  Object call(String call) {
    Matcher m = CALL.matcher(call.trim());
    if (!m.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = m.group(1) == null ? simulation : targets.get(m.group(1));
    try {
      return m.group(3) == null ? target.getClass().getMethod(m.group(2)).invoke(target)
          : target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException(call, ex.getCause() != null ? ex.getCause() : ex);
    }
  }
}
