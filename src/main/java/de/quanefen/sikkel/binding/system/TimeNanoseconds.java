/*
 * Returns the JVM's high-resolution nanosecond counter as an integer.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class TimeNanoseconds implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		// nanoTime has an arbitrary origin and the int cast keeps its low 32 bits, so the value
		// wraps about every 4.3 seconds.
		return new NInt((int) System.nanoTime());
	}

}
