/*
 * Double-precision number atom with value-based ordering and equality.
 */
package de.quanefen.sikkel.interpreter;

public class NFloat extends NValue {
	public double value;
	
	public NFloat(double value) {
		this.value = value;
	}
	
	/**
	 * Double.compare orders NaN above every other value and -0.0 below 0.0, while equals uses ==,
	 * under which NaN never matches and both zeros do.
	 */
	@Override
	public int compareTo(Atom o) {
		if (!(o instanceof NFloat)) {
			return 0;
		}
		
		return Double.compare(value, ((NFloat) o).value);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NFloat)) {
			return false;
		}
		
		return ((NFloat) obj).value == value;
	}
}
