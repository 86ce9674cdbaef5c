/*
 * Registers a named function: (defun name (params) body...) builds an NFunction whose elements are
 * the parameter list followed by every body form, attaches the current scope and stores the
 * function in the innermost name table. It returns null, not the function.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.interpreter.Nametable;

public class Defun implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() >= 4, l, "bad syntax");
		Err.AssertTrue(Util.isSym(l.get(1)), l.get(1), "not a symbol");
		Err.AssertTrue(Util.isList(l.get(2)), l.get(2), "not a list");
		String k = Util.toStr((NSymbol) l.get(1));
		Nametable ns = env.peekNT();
		Err.AssertTrue(!ns.containsKey(k), l.get(1), "already defined");
		NFunction fn = new NFunction();
		// Captures the scope in effect where defun runs, whereas Lambda always uses env.builtin.
		fn.scope = env.peekScope();
		fn.add(l.get(2));
		for (int i = 3; i < l.size(); ++i) {
			fn.add(l.get(i));
		}
		ns.put(k, fn);
		return null;
	}
}
