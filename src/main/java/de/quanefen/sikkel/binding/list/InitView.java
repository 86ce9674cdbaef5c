/*
 * Returns all but the last element of an evaluated list, through NList.subView(0, size - 1) rather
 * than subList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 * Return all but last element
 */
public class InitView implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 2, args, "bad syntax");

		Atom x = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list");

		final NList list = (NList) x;

		// The empty case returns the list itself and so avoids subView(0, -1); a one-item list
		// gives subView(0, 0).
		return list.isEmpty() ? list : list.subView(0, list.size() - 1);
	}
}
