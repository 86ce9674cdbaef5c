/*
 * String atom with lexicographic ordering and content equality.
 */
package de.quanefen.sikkel.interpreter;

public class NString extends NValue {
	/**
	 * Each call returns a new instance.
	 */
	static public NString empty() {
		return new NString("");
	}
	
	public String value;
	
	public NString(String value) {
		this.value = value;
	}

	/**
	 * Non-string atoms compare as equal; strings compare by String.compareTo, that is by UTF-16
	 * code units.
	 */
	@Override
	public int compareTo(Atom o) {
		if (!(o instanceof NString)) {
			return 0;
		}
		
		return value.compareTo(((NString) o).value);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NString)) {
			return false;
		}
		
		return ((NString) obj).value.equals(value);
	}
}
