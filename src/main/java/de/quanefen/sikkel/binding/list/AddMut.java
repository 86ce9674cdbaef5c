/*
 * Evaluates the second argument as a list and adds each further evaluated argument onto that same
 * NList in place, returning it.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 * Add items to list
 * Mutable
 */
public class AddMut implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue( args.size() >= 3, args, "bad syntax" );
		Atom a = interpreter.eval( args.get(1) );
		Err.AssertTrue(Util.isList(a), args.get(1), "not a list" );
		NList list = (NList)a;

		// Each item is added right after it is evaluated, so a later item expression that reads
		// this list already sees the earlier additions.
		for( int i=2; i<args.size(); ++i )
			list.add(interpreter.eval(args.get(i)));
	
		return list;
	}
	
}
