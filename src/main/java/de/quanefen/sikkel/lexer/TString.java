package de.quanefen.sikkel.lexer;

/**
 * Token for a string literal. As the Lexer builds it, value is the text between the quotes with
 * escapes unresolved.
 */
public class TString extends TToken {
	/** The value of this string literal. */
	public final CharSequence value;

    /** Construct a new string token with the provided value. */
	public TString(CharSequence value) {
		super(TokenType.String);
		this.value = value;
	}

	@Override
	public String toString() {
		return "String: " + this.value;
	}
}
