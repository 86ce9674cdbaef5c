/*
 * A function atom; as a list it holds the parameters and body of a user function, while bind marks
 * a native one.
 */
package de.quanefen.sikkel.interpreter;

import de.quanefen.sikkel.IBinding;

public class NFunction
    extends NList {
  public IBinding bind = null;
  /**
   * The scope where the function was defined; calls chain their parameter scope to it.
   */
  public Scope scope = null;
  public boolean evalArgs = true;

  public NFunction() {

  }

  public NFunction(IBinding bind) {
    this.bind = bind;
  }
}
