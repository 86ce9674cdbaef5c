/*
 * Evaluates a count and then a list, and returns the first count elements built with subList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Take implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Arguments start at index 1, so size 3 means exactly two of them: the count first, then
		// the list.
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isInt(firstRaw), args.get(1), "not an integer");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(secondRaw), args.get(2), "not a list");

		int count = Util.toInt(firstRaw);
		NList input = (NList)secondRaw;
		
		// The count is capped at the list size, so taking 5 from a 3-element list gives subList(0,
		// 3), the whole list.
		return input.subList(0, Math.min(count, input.size()));
	}

}
