/*
 * Evaluates one string argument and returns its length as an NInt.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;

public class Length implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(raw), args.get(1), "not a string");
		
		String str = Util.toStr(raw);

		// String.length counts UTF-16 code units, so a character outside the Basic Multilingual
		// Plane adds 2, not 1.
		return new NInt(str.length());
	}

}
