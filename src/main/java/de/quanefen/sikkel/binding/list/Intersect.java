/*
 * Keeps, in their original order and with duplicates, the items of the first evaluated list that
 * the second list contains; (a b a c) with (a c) gives (a a c).
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Intersect implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 3, args, "bad syntax");

		Atom x = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list");

		Atom y = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(y), args.get(2), "not a list");

		NList x1 = (NList) x;
		NList y1 = (NList) y;

		// If either list is empty the intersection must be empty, so the scan is skipped.
		if (x1.isEmpty() || y1.isEmpty()) return NList.empty();

		// keep elements of x1 that also occur in y1
		NList res = new NList();
		for (Atom item : x1.atoms) {
			if (y1.contains(item)) {
				res.add(item);
			}
		}

		return res;
	}
}
