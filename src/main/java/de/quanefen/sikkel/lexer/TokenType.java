package de.quanefen.sikkel.lexer;

/** Lexer token types. */
public class TokenType {
    /** Undefined token type. */
    public static final int unknown = 0;

    /** Symbol token (Foo). */
    public static final int Symbol = 1;

    /** Boolean constants (true/false). */
    public static final int Boolean = 2;

    /** Integer constants (-123). */
    public static final int Int = 3;

    /** Floating point constants (12.43) */
    public static final int Float = 4;

    /** String literal. */
    public static final int String = 5;

    /** Open parenthesis. */
    public static final int LParen = 6;

    /** Close parenthesis */
    public static final int RParen = 7;
}
