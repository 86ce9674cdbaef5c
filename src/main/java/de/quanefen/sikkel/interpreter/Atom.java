/*
 * Base of every interpreter value, carrying source token info and an eval flag that
 * Interpreter.eval checks before evaluating.
 */
package de.quanefen.sikkel.interpreter;

import de.quanefen.sikkel.lexer.TokenInfo;

public class Atom implements Comparable<Atom> {
	public TokenInfo info = null;

	public TokenInfo info() {
		return info;
	}

	/**
	 * Returns this so the setter can be chained.
	 */
	public Atom info(TokenInfo info) {
		this.info = info;
		return this;
	}

	public boolean eval = true;

	/**
	 * The base ordering treats any two atoms as equal; value subclasses override it.
	 */
	@Override
	public int compareTo(Atom o) {
		return 0;
	}
}
