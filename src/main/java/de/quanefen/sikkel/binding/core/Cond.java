/*
 * Evaluates the test of each (test body) clause in order and returns the body of the first true
 * one. Every test that gets evaluated must be a boolean.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Cond implements IBinding {

	@Override
	public Atom eval(Interpreter i, NList in) {
		Err.AssertTrue(in.size() >= 2, in, Err.BAD_SYNTAX);

		/* ITERATE CONDITIONS */
		for (int n = 1; n < in.size(); n++) {
			NList current = (NList) in.get(n);
			Err.AssertTrue(current.size() == 2, current, Err.BAD_SYNTAX);
			Atom cond = i.eval(current.get(0));
			Err.AssertTrue(Util.isBool(cond), current.get(0), Err.NOT_BOOL);
			if (Util.toBool(cond))
				return i.eval(current.get(1));
		}

		// Reached only when no test was true. Err.Error ends the process, so this return is never
		// used.
		Err.Error(in, "true case missing");
		return null;
	}

}
