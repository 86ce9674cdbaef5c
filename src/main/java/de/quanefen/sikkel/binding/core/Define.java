/*
 * Binds a new name in the innermost name table: (define name expr) evaluates expr, stores the
 * result under the symbol's name and returns that value.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.interpreter.Nametable;

public class Define implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() == 3, l, "bad syntax");
		Err.AssertTrue(Util.isSym(l.get(1)), l.get(1), "not a symbol");
		String k = ((NSymbol) l.get(1)).name;
		// Only the current table is checked, so the same name held in a table pushed earlier is
		// not rejected here.
		Nametable ns = env.peekNT();
		// The duplicate check runs before the value is evaluated, so a rejected define evaluates
		// nothing.
		Err.AssertTrue(!ns.containsKey(k), l.get(1), "already defined");
		Atom v = env.eval(l.get(2));
		Err.AssertTrue(v != null, l.get(2), "cannot bind null");
		ns.put(k, v);
		return v;
	}
}
