/*
 * Checks that exactly one argument is given and that it evaluates to a list, then reports through
 * NBool whether Util.isEmpty holds for it.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

/**
 * Test for empty list
 */
public class Empty implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue( args.size() == 2, args, "bad syntax" );
		Atom x = interpreter.eval(args.get(1));
		// A non-list argument is rejected here and never reaches Util.isEmpty.
		Err.AssertTrue( Util.isList(x), args.get(1), "not a list" );
		

		return NBool.valueOf(Util.isEmpty(x));
	}
}
