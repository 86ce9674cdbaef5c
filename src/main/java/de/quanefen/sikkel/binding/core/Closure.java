/*
 * Builds a function value whose two elements are the unevaluated parameter list and body, along
 * with the scope returned by peekScope at the moment closure is evaluated.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;

public class Closure implements IBinding {

	@Override
	public Atom eval(Interpreter i, NList in) {
		/* (closure (args) body) */
		Err.AssertTrue(in.size() == 3, in, Err.BAD_SYNTAX);
		Err.AssertTrue(Util.isList(in.get(1)), in.get(1), Err.NOT_LIST);

		NFunction ncl = new NFunction();
		ncl.scope = i.peekScope();
		ncl.add(in.get(1));
		ncl.add(in.get(2));
		return ncl;
	}

}
