package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Assert implements IBinding {

	@Override
	public Atom eval(Interpreter i, NList in) {
		/* (assert (condition) error-message) */
		Err.AssertTrue(in.size() == 3, in, Err.BAD_SYNTAX);

		Atom condition = i.eval(in.get(1));
		Err.AssertTrue(Util.isBool(condition), in.get(1), Err.NOT_BOOL);

		if (!Util.toBool(condition)) {
			// The message is evaluated only when the condition is false.
			Atom error = i.eval(in.get(2));
			Err.AssertTrue(Util.isStr(error), in.get(2), Err.NOT_STRING);
			Err.printError(in.info, Util.toStr((NString)error));
			Err.printCallstack(i);
			// A failed assert ends the process with status 1 after printing the message and the call
			// stack. A passing one yields null.
			System.exit(1);
		}

		return null;
	}

}
