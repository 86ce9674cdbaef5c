package de.quanefen.sikkel.lexer;

/**
 * Token for an integer literal, typed TokenType.Int and holding its value.
 */
public class TInt extends TToken {
    /** The value of this integer constant. */
	public final int value;

    /** Construct a new integer token with the provided value. */
	public TInt(int value) {
		super(TokenType.Int);
		this.value = value;
	}

	@Override
	public String toString() {
		return "Int: " + this.value;
	}
}
