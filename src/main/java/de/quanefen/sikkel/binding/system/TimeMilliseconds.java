/*
 * Returns the current wall-clock time in milliseconds as an integer.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class TimeMilliseconds implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		// The int cast keeps only the low 32 bits of the long, so the value wraps about every 49.7
		// days and can be negative.
		return new NInt((int) System.currentTimeMillis());
	}

}
