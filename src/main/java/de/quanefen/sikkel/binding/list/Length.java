/*
 * Checks for exactly one argument, requires it to evaluate to a list and returns its size wrapped
 * in a new NInt.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class Length implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue( args.size() == 2, args, "bad syntax" );
		Atom x = interpreter.eval(args.get(1));
		Err.AssertTrue( Util.isList(x), args.get(1), "not a list" );
		
		// An empty list gives NInt 0, and only top-level items count, so ((a b) c) has length 2.
		return new NInt(((NList)x).size());
	}
}
