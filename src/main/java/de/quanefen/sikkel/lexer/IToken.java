/*
 * Token contract: an int type code, a copy, and position info.
 */
package de.quanefen.sikkel.lexer;

public interface IToken
{
	public int type();
	public IToken copy();
	public TokenInfo info();
}
