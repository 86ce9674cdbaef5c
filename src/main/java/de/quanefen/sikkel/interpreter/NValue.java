/*
 * Abstract base of the value atoms NBool, NFloat, NInt and NString.
 */
package de.quanefen.sikkel.interpreter;

public abstract class NValue extends Atom {
	@Override
	public boolean equals(Object obj) {
		return equals(obj);
	}
}
