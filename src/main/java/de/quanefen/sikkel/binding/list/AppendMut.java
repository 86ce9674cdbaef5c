/*
 * Evaluates the first list argument and appends each later list's items onto it in place,
 * returning that same NList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 *	Append lists
 *	Mutable
 */
public class AppendMut implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue( args.size() >= 3, args, "bad syntax" );
		
		// ensure all args are list
		Atom a = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(a), args.get(1), "not a list");
		NList res = (NList)a;
		
		// Each argument is checked only just before its items are added, so by the time a non-list
		// fails its check the earlier lists are already in res.
		for( int i=2; i<args.size(); ++i ) {
			a = interpreter.eval(args.get(i));
			Err.AssertTrue( Util.isList(a), args.get(i), "not a list" );
			res.addAll( (NList)a );
		}
		
		return res;
	}
	
}
