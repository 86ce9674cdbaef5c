/*
 * Base for atoms that are not values, such as NBridgeObject.
 */
package de.quanefen.sikkel.interpreter;

public class NObject extends Atom {
	public NObject() {
	}
}
