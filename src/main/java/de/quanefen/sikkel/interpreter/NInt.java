/*
 * Integer number atom with value-based ordering and equality.
 */
package de.quanefen.sikkel.interpreter;

public class NInt extends NValue {
	public int value;
	
	public NInt(int value) {
		this.value = value;
	}
	
	/**
	 * Integer.compare gives the sign without the overflow that subtracting MIN_VALUE and 1 would
	 * hit.
	 */
	@Override
	public int compareTo(Atom o) {
		if (!(o instanceof NInt)) {
			return 0;
		}
		
		return Integer.compare(value, ((NInt) o).value);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NInt)) {
			return false;
		}
		
		return ((NInt) obj).value == value;
	}
}
