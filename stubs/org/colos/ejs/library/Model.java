// Stand-in for the EJS runtime library's Model class: only what this program calls.
package org.colos.ejs.library;

public abstract class Model {
  /** Every variable to its starting value, then what derives from them. */
  public abstract void reset();

  /** One evolution step. */
  public abstract void step();

  /** Recomputes what depends on the variables. */
  public abstract void update();
}
