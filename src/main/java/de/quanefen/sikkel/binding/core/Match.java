/*
 * Evaluates a value once, then tests each (pattern body) branch in order, each against a fresh
 * bindings table. The first branch that matches has its body evaluated, with the captured bindings
 * pushed as a name table when there are any. A lone "_" matches anything, a "%name" symbol
 * captures a non-symbol value under name, lists match element by element, and anything else is
 * compared with equals. If no branch matches, Err.Error reports the value.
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

public class Match implements IBinding {
	/**
	 * Lists of different length never match.
	 */
	public boolean match(NList value, NList pattern, Nametable bindings) {
		if (value.size() != pattern.size()) {
			return false;
		}
		for (int i = 0; i < value.size(); ++i) {
			if (!match(value.get(i), pattern.get(i), bindings)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Binds the symbol's name to the value with no check and always reports success.
	 */
	public boolean match(Atom val, NSymbol var, Nametable bindings) {
		bindings.put(var.name, val);
		return true;
	}

	private boolean isWildcard(Atom l) {
		if (Util.isSym(l)) {
			String s = ((NSymbol) l).name;
			// Only the exact one-character symbol "_" counts as a wildcard.
			return s.length() == 1 && s.charAt(0) == '_';
		}
		return false;
	}

	private boolean isVar(Atom l) {
		if (Util.isSym(l)) {
			String s = ((NSymbol) l).name;
			// The length check makes a lone "%" an ordinary symbol, which is then compared with
			// equals.
			return s.length() > 1 && s.charAt(0) == '%';
		}
		return false;
	}

	/**
	 * The value comes first and the pattern second, the order in which eval passes them.
	 */
	public boolean match(Atom value, Atom pattern, Nametable bindings) {
		if (isWildcard(pattern)) {
			return true;
		}
		// A symbol value is never captured by a %var pattern; it falls through to equals, so the
		// symbol a does not match %x, while the value 5 matches %x and binds x to 5.
		if (!Util.isSym(value) && isVar(pattern)) {
			// Strips the leading '%', so the pattern %x binds the name x.
			String name = Util.toStr((NSymbol) pattern).substring(1);
			bindings.put(name, value);
			return true;
		}
		if (Util.isList(value) && Util.isList(pattern)) {
			return match((NList) value, (NList) pattern, bindings);
		}
		return value.equals(pattern);
	}

	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() >= 3, l, "bad syntax");
		Atom val = env.eval(l.get(1));
		for (int i = 2; i < l.size(); ++i) {
			NList branch = (NList) l.get(i);
			Err.AssertTrue(branch.size() == 2, branch, "bad syntax");
			// A fresh table for each branch keeps bindings captured by a failed partial match from
			// leaking into later branches.
			Nametable bindings = new Nametable();
			if (match(val, branch.get(0), bindings)) {
				// The push is skipped when nothing was captured, so patterns without variables
				// evaluate the body in the current tables.
				if (!bindings.isEmpty()) {
					env.pushNT(bindings);
					Atom result = env.eval(branch.get(1));
					env.popNT();
					return result;
				}
				else {
					return env.eval(branch.get(1));
				}
			}
		}
		Err.Error(l, "unhandled match: " + Util.printDebugString(val));
		return null;
	}

}
