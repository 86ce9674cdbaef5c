/*
 * Evaluates a count and a list and returns NList.subView from the clamped count to the end, rather
 * than subList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class DropView implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom n = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isInt(n), args.get(1), "not an integer");

		Atom list = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(list), args.get(2), "not a list");

		// The start is later clamped with Math.min, so a count of 4 on (a b) becomes subView(2,
		// 2).
		int n1 = Util.toInt(n);
		NList list1 = (NList)list;

		// do drop
		return list1.subView(Math.min(n1, list1.size()), list1.size());
	}
}
