/*
 * Evaluates one string argument and returns a new NString with its letters in lower case.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Lower implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(raw), args.get(1), "not a string");
		
		String str = Util.toStr(raw);

		// toLowerCase without an argument uses the JVM default locale, so how some letters map
		// depends on that locale.
		return new NString(str.toLowerCase());
	}

}
