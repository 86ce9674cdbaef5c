package de.quanefen.sikkel.lexer;

/**
 * Token for the literals true and false, typed TokenType.Boolean.
 */
public class TBool extends TToken {
    /** The value of this boolean constant. */
    public final boolean value;

    /** Construct a new bool token with the provided value. */
    public TBool(boolean value) {
        super(TokenType.Boolean);
        this.value = value;
    }

    @Override
    public String toString() {
        return "Bool: " + this.value;
    }
}
