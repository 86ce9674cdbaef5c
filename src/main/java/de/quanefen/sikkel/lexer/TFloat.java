package de.quanefen.sikkel.lexer;

/**
 * Token for a decimal literal such as 12.43, stored as a double.
 */
public class TFloat extends TToken {
    /** The value of this float constant. */
	public final double value;

	/** Construct a new float token with the provided value. */
	public TFloat(double value) {
		super(TokenType.Float);
		this.value = value;
	}

	@Override
	public String toString() {
		return "Float: " + this.value;
	}
}
