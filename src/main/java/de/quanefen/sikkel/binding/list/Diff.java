/*
 * Keeps, in order and with duplicates, the items of the first evaluated list that the second list
 * does not contain.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Diff implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom x = interpreter.eval( args.get(1) );
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list" );

		Atom y = interpreter.eval( args.get(2) );
		Err.AssertTrue(Util.isList(y), args.get(2), "not a list" );

		final NList a = (NList)x;
		final NList b = (NList)y;
		
		NList res = new NList();
		
		// For (1 2 2 3) and (2) the result is (1 3); for (1 1) and an empty second list it stays
		// (1 1).
		for( Atom item : a.atoms ) {
			if( !b.contains(item) ) res.add( item );
		}
		
		return res;
	}
}
