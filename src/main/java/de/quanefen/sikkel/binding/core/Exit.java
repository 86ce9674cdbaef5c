/*
 * Ends the JVM with the integer given as the single argument, or with status 0 when the call has
 * any other number of arguments.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class Exit implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		if (l.size() == 2) {
			Atom a = env.eval(l.get(1));
			// The status must already be an NInt; a non-integer argument is reported before exit
			// is attempted.
			Err.AssertTrue(Util.isInt(a), l.get(1), "not an integer");
			int res = ((NInt) a).value;
			System.exit(res);
		}
		else {
			System.exit(0);
		}
		// Present only to satisfy the Atom return type, since System.exit does not return
		// normally.
		return null;
	}
}
