/*
 * Returns the first element of an evaluated list argument with get(0); the argument count is not
 * checked, so any arguments after the list are ignored.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Head implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom a = interpreter.eval( args.get(1) );
		Err.AssertTrue( Util.isList(a), args.get(1), "not a list" );
		
		// return head
		return ((NList)a).get(0);
	}
}
