/*
 * Returns NBool.TRUE when every element of the first list is found by the second list's contains
 * check, and NBool.FALSE otherwise. Both arguments are evaluated and type-checked in order before
 * the scan starts.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

public class Subset implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(firstRaw), args.get(1), "not a list");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(secondRaw), args.get(2), "not a list");

		NList input = (NList)firstRaw;
		NList test  = (NList)secondRaw;

		// The loop stops at the first missing element; an empty first list never enters the loop
		// and so yields TRUE.
		for (Atom e : input.atoms) {
			if (!test.contains(e)) return NBool.FALSE;
		}
		
		return NBool.TRUE;
	}

}
