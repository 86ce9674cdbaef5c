/*
 * Maps names to atoms for a single scope.
 */
package de.quanefen.sikkel.interpreter;

import java.util.HashMap;

public class Nametable extends HashMap<String, Atom> {
	/**
	 * Declared because HashMap is Serializable.
	 */
	private static final long serialVersionUID = 7746579750625005573L;
}
