/*
 * Evaluates a count and then a list, and returns the first count elements built with subView.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class TakeView implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Index 1 holds the count and index 2 the list; each is evaluated and checked before the
		// next, so a bad count fails before the list is evaluated.
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isInt(firstRaw), args.get(1), "not an integer");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(secondRaw), args.get(2), "not a list");

		int count = Util.toInt(firstRaw);
		NList input = (NList)secondRaw;
		
		// Capping with Math.min keeps the end in range: count 10 on 4 elements gives subView(0,
		// 4).
		return input.subView(0, Math.min(count, input.size()));
	}

}
