/*
 * Checks for exactly one list argument and returns its element at index size - 1.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Last implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 2, args, "bad syntax");

		Atom list = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(list), args.get(1), "not a list");

		// For (a b c) the size is 3, so get(2) yields c.
		NList list1 = (NList)list;
		
		// return last
		return list1.get(list1.size()-1);
	}

}
