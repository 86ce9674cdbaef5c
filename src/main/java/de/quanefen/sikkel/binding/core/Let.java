/*
 * Evaluates a body with local bindings: (let ((name expr)...) body) pushes a new name table, fills
 * it with the bindings, evaluates the single body form and pops the table again.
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

public class Let implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		Err.AssertTrue(l.size() == 3, l, "bad syntax");
		Nametable ns = new Nametable();
		// The table is pushed before the binding expressions are evaluated, so each expression
		// sees the earlier bindings: (let ((a 1) (b a)) b) gives 1.
		env.pushNT(ns);
		NList bindingList = (NList) l.get(1);
		for (int i = 0; i < bindingList.size(); i++) {
			Atom bindingAtom = bindingList.get(i);
			Err.AssertTrue(Util.isList(bindingAtom), l.get(1), "bad syntax");
			NList entry = (NList) bindingAtom;
			String symbolName = ((NSymbol) entry.get(0)).name;
			// Binding the same name twice in one let is rejected, but a name already bound in an
			// outer table can be shadowed.
			Err.AssertTrue(!ns.containsKey(symbolName), entry.get(0), "already defined");
			ns.put(symbolName, env.eval(entry.get(1)));
		}
		Atom res = env.eval(l.get(2));
		env.popNT();
		return res;
	}
}
