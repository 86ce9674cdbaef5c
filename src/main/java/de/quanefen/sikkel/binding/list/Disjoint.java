/*
 * Returns NBool.TRUE when no item of the first evaluated list is contained in the second list,
 * otherwise NBool.FALSE.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

public class Disjoint implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom x = interpreter.eval( args.get(1) );
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list" );

		Atom y = interpreter.eval( args.get(2) );
		Err.AssertTrue(Util.isList(y), args.get(2), "not a list" );

		final NList a = (NList)x;
		final NList b = (NList)y;
		
		// Stops at the first shared item; if the first list is empty the loop never runs and the
		// result is TRUE, whatever the second list holds.
		for( Atom item : a.atoms ) {
			if( b.contains(item) ) return NBool.FALSE;
		}
		
		return NBool.TRUE;
	}
}
