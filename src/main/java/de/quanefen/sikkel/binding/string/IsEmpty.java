/*
 * Evaluates one string argument and returns NBool true only when its length is zero.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

public class IsEmpty implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(raw), args.get(1), "not a string");
		
		String str = Util.toStr(raw);

		// Whitespace counts as content here, so " " gives false and only "" gives true.
		return NBool.valueOf(str.isEmpty());
	}

}
