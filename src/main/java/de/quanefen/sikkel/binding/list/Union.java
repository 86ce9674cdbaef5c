/*
 * Merges two evaluated lists into a new list that holds each element once, in order of first
 * appearance, taking a first and then b. Neither input list gets elements added.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Union implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(firstRaw), args.get(1), "not a list");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(secondRaw), args.get(2), "not a list");

		NList a = (NList)firstRaw;
		NList b = (NList)secondRaw;
		NList union = new NList();
		
		// An element that union already contains is skipped, so duplicates inside a are dropped
		// too: (1 2 2) and (2 3) give (1 2 3).
		for (Atom e : a.atoms) {
			if (!union.contains(e)) union.add(e);
		}
		
		for (Atom e : b.atoms) {
			if (!union.contains(e)) union.add(e);
		}
		
		return union;
	}

}
