/*
 * Finds where the first string first occurs in the second and returns that position as an NInt. An
 * optional third argument gives the index to start searching from.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class IndexOf implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Accepts two arguments, pattern then text, or three with a start index added.
		Err.AssertTrue(args.size()==3 || args.size()==4, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(firstRaw), args.get(1), "not a string");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isStr(secondRaw), args.get(2), "not a string");
		
		String pattern = Util.toStr(firstRaw);
		String test    = Util.toStr(secondRaw);
		
		// Without a start index the search begins at position 0.
		int begin = 0;
		
		if (args.size()==4) {
			Atom thirdRaw = interpreter.eval(args.get(3));
			Err.AssertTrue(Util.isInt(thirdRaw), args.get(3), "not an integer");
			begin = Util.toInt(thirdRaw);
		}
		
		// String.indexOf returns -1 when there is no match, treats a negative start as 0, and
		// finds nothing past the end; ("b" "abcb" 2) gives 3.
		return new NInt(test.indexOf(pattern, begin));
	}

}
