/*
 * Evaluates each argument in order and prints it to standard error, with no separators and no
 * trailing newline.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class WriteStderr implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		for(int i = 1; i < node.size(); i++) {
			Atom o = interpreter.eval(node.get(i));
			// Each argument is printed before the next is checked, so earlier output is already
			// written when a later one is rejected.
			Err.AssertTrue(Util.isStr(o), node.get(i), "not a string");
			
			System.err.print( ((NString)o).value );
		}
		
		// The output is the effect; there is no result value.
		return null;
	}
}
