/*
 * Boolean atom with shared TRUE and FALSE instances, handed out by valueOf.
 */
package de.quanefen.sikkel.interpreter;

public class NBool
    extends NValue {
  static public final NBool TRUE = new NBool(true);
  static public final NBool FALSE = new NBool(false);

  static public NBool valueOf(boolean nv) {
    return nv ? TRUE : FALSE;
  }

  public final boolean value;

  /**
   * The public constructor can make further instances, so equals compares values rather than
   * identity.
   */
  public NBool(boolean value) {
    this.value = value;
  }

  /**
   * Any non-NBool compares as equal. Otherwise false orders before true.
   */
  @Override
  public int compareTo(Atom o) {
    if (!(o instanceof NBool)) {
      return 0;
    }

    return Boolean.compare(value, ((NBool) o).value);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof NBool)) {
      return false;
    }

    return ((NBool) obj).value == value;
  }
}
