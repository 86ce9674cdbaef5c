/*
 * Merges two or more evaluated lists by position, taking element j of each list in argument order
 * for each j, up to the shortest list's length.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Interleave implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() >= 3, args, "bad syntax");

		final NList[] lists = new NList[args.size() - 1];
		// len starts at Integer.MAX_VALUE so that the first list's size always replaces it in the
		// min.
		int len = Integer.MAX_VALUE;

		// ensure all args are list
		for (int i = 1; i < args.size(); ++i) {
			Atom a = interpreter.eval(args.get(i));
			Err.AssertTrue(Util.isList(a), args.get(i), "not a list");

			final NList list = (NList) a;
			len = Math.min(len, list.size());
			lists[i - 1] = list;
		}

		if (len == 0) return NList.empty();

		// build result
		final NList res = new NList(len);
		// For (a b c) and (1 2), len is 2 and the result is (a 1 b 2); c is dropped.
		for (int j = 0; j < len; ++j)
			for (int i = 0; i < lists.length; ++i) res.add(lists[i].get(j));

		return res;
	}
}
