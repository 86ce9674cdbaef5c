/*
 * Concatenates two or more evaluated list arguments into one new NList, in argument order; a first
 * pass checks every argument and sums their sizes, and a second pass adds their items.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Append implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue( args.size() >= 3, args, "bad syntax" );
		
		// ensure all args are list -- and get length of result-list
		NList[] lists = new NList[args.size()-1];
		// The summed size sets the result's initial size, so lists of 2 and 3 items give len 5.
		int len = 0;
		for( int i=1; i<args.size(); ++i ) {
			Atom a = interpreter.eval(args.get(i));
			Err.AssertTrue( Util.isList(a), args.get(i), "not a list" );
			
			NList list = (NList)a;
			len = len + list.size();
			lists[i-1] = list;
		}
		
		// build new list
		NList res = new NList(len);
		for( int i=0; i<lists.length; ++i ) {
			res.addAll( lists[i] );
		}
		
		return res;
	}
	
}
