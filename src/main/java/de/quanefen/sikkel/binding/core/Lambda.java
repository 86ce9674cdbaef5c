/*
 * Builds an anonymous function from (lambda (params) body) with exactly one body form and returns
 * it without binding any name.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;

public class Lambda implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() == 3, l, "bad syntax");
		Err.AssertTrue(Util.isList(l.get(1)), l.get(1), "not a list");
		NFunction fn = new NFunction();
		// Attaches env.builtin as the scope rather than the scope in effect at the call site,
		// unlike Defun.
		fn.scope = env.builtin;
		fn.add(l.get(1));
		fn.add(l.get(2));
		return fn;
	}
}
