/*
 * Tests whether the second string ends with the first and returns the answer as an NBool.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

public class EndsWith implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		// The suffix comes first and the text second, so ("lo" "hello") is true while ("hello"
		// "lo") is false.
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(firstRaw), args.get(1), "not a string");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isStr(secondRaw), args.get(2), "not a string");
		
		String pattern = Util.toStr(firstRaw);
		String test    = Util.toStr(secondRaw);

		// An empty suffix matches every string, including an empty one.
		return NBool.valueOf(test.endsWith(pattern));
	}

}
