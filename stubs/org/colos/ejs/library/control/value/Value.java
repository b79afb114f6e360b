// Stand-in for the EJS runtime library's Value class: one variable's value.
package org.colos.ejs.library.control.value;

public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
