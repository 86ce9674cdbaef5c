/*
 * Evaluates a count and a list and returns the list without its first count items, through
 * subList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Drop implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom n = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isInt(n), args.get(1), "not an integer");

		Atom list = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(list), args.get(2), "not a list");

		int n1 = Util.toInt(n);
		NList list1 = (NList)list;
		
		// Clamping the start to the size keeps large counts in range: dropping 5 from a 3-item
		// list gives subList(3, 3), an empty result.
		return list1.subList(Math.min(n1, list1.size()), list1.size());
	}

}
