package de.quanefen.sikkel.lexer;

/**
 * Token for any text that is not whitespace, a parenthesis, a number, a string or a boolean.
 */
public class TSymbol extends TToken {
    /** The name of this symbol. */
	public final String value;

    /** Construct a new symbol token with the provided name. */
	public TSymbol(String name) {
		super(TokenType.Symbol);
		value = name;
	}

	@Override
	public String toString() {
		return "Sym: " + this.value;
	}
}
