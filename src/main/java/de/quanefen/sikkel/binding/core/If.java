/*
 * Evaluates a condition that must be an actual boolean, not merely truthy, and then evaluates only
 * the chosen branch.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class If implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		// The else branch is required, since the form must have exactly four elements: if, cond,
		// then and else.
		Err.AssertTrue(l.size() == 4, l, "bad syntax");
		Atom cond = env.eval(l.get(1));
		Err.AssertTrue(Util.isBool(cond), l.get(1), "not a boolean");
		if (Util.toBool(cond)) {
			return env.eval(l.get(2));
		}
		else {
			return env.eval(l.get(3));
		}
	}
}
