// Stand-in for Kawa's kawa.lang.Promise, written for this project from its callers.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: its thunk runs once, on the first force.
 */
public class Promise {
  private Procedure thunk;
  private Object value;

  public Promise(final Procedure thunk) {
    this.thunk = thunk;
  }

  public Object force() throws Throwable {
    if (this.thunk != null) {
      this.value = this.thunk.apply0();
      this.thunk = null;
    }
    return this.value;
  }
}
