/*
 * Evaluates two or more string arguments left to right and joins them into one new NString.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Concat implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Arguments start at index 1, so size below 3 means fewer than two strings and is
		// rejected.
		Err.AssertTrue(args.size()>=3, args, "bad syntax");
		
		StringBuilder sb = new StringBuilder();
		
		// Each argument is checked right after it is evaluated, so a non-string stops the loop
		// before later arguments are evaluated; ("ab" "c" "d") gives "abcd".
		for (int i=1; i<args.size(); ++i) {
			Atom raw = interpreter.eval(args.get(i));
			Err.AssertTrue(Util.isStr(raw), args.get(i), "not a string");
			sb.append(Util.toStr(raw));
		}
		
		return new NString(sb.toString());
	}

}
