/*
 * Returns part of a string from a begin index up to an optional end index, exclusive. The end
 * defaults to the string's length.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Substring implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Takes the string and begin, plus an optional end as the third argument.
		Err.AssertTrue(args.size()==3 || args.size()==4, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(firstRaw), args.get(1), "not a string");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isInt(secondRaw), args.get(2), "not an integer");
		
		String str = Util.toStr(firstRaw);
		int begin = Util.toInt(secondRaw);
		// Without an end the substring runs to the end of the string, so ("hello" 1) gives "ello".
		int end = str.length();
		
		if (args.size()==4) {
			Atom thirdRaw = interpreter.eval(args.get(3));
			Err.AssertTrue(Util.isInt(thirdRaw), args.get(3), "not an integer");
			end = Util.toInt(thirdRaw);
		}
		
		// String.substring throws StringIndexOutOfBoundsException when begin is negative, when end
		// exceeds the length, or when begin exceeds end; ("hello" 1 3) gives "el".
		return new NString(str.substring(begin, end));
	}

}
