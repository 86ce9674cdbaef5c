/*
 * Returns all but the last element of an evaluated list as subList(0, size - 1).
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
public class Init implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 2, args, "bad syntax");

		Atom x = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list");

		final NList list = (NList) x;

		// An empty list is returned unchanged, because size - 1 would be -1; for (a b c) the
		// result holds (a b).
		return list.isEmpty() ? list : list.subList(0, list.size() - 1);
	}
}
