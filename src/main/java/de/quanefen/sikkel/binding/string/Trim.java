/*
 * Evaluates its single argument, requires a string, and returns a new string without leading and
 * trailing whitespace.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Trim implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		Err.AssertTrue(node.size() == 2, node, "bad syntax");
		
		Atom obj = interpreter.eval(node.get(1));
		Err.AssertTrue(Util.isStr(obj), node.get(1), "not a string");
		
		String str = Util.toStr(obj);

		// String.trim strips characters up to U+0020 at both ends, so "  ab\t" becomes "ab".
		return new NString( str.trim() );
	}

}
