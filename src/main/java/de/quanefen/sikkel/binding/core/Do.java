/*
 * Evaluates each form in order and returns the value of the last one, so (do 1 2 3) gives 3; at
 * least one form is required.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Do implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() >= 2, l, "bad syntax");
		Atom v = null;
		for (int i = 1; i < l.size(); ++i) {
			v = env.eval(l.get(i));
		}
		return v;
	}
}
