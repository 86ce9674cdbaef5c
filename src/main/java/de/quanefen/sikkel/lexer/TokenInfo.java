/*
 * A token's source file path and start offset; -1 means unset.
 */
package de.quanefen.sikkel.lexer;

public class TokenInfo {
    public String filepath = null;
    public int index = -1;
}
