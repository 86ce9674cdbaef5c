/*
 * Evaluates its single argument, requires a string, and returns its upper-case form as a new
 * string.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Upper implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		Err.AssertTrue(node.size() == 2, node, "bad syntax");
		
		Atom obj = interpreter.eval(node.get(1));
		Err.AssertTrue(Util.isStr(obj), node.get(1), "not a string");
		
		String str = Util.toStr(obj);

		// toUpperCase without a Locale uses the JVM default locale, so letters such as i can map
		// differently under a Turkish locale.
		return new NString( str.toUpperCase() );
	}

}
