/*
 * Builds a new NList from an evaluated list argument, then evaluates each further argument in
 * order and appends it to that new list.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Add implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Needs the operator, a list and at least one item, so a call that passes only a list
		// fails here.
		Err.AssertTrue( args.size() >= 3, args, "bad syntax" );
		Atom a = interpreter.eval( args.get(1) );
		Err.AssertTrue(Util.isList(a), args.get(1), "not a list" );
		NList list = (NList)a;
		
		NList res = new NList(list);
		for( int i=2; i<args.size(); ++i ) {
			Atom b = interpreter.eval(args.get(i));
			
			res.add(b);
		}
	
		return res;
	}
	
}
