/*
 * Collapses runs of equal adjacent items into one: the first item is kept, and each later item is
 * added only when it differs from the last item added.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Group implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Atom x = interpreter.eval( args.get(1) );
		Err.AssertTrue(Util.isList(x), args.get(1), "not a list" );
		
		final NList list = (NList)x;
		
		if( list.isEmpty() ) return NList.empty();
		if( list.size() == 1 ) return list;
		
		// build groups
		final NList res = new NList();
		res.add(list.get(0));
		// group is the index of the last item in res, so (a a b a) becomes (a b a), not (a b).
		int group = 0;
		for( int i=1; i<list.size(); ++i ) {
			if( !list.get(i).equals(res.get(group)) ) {
				res.add(list.get(i));
				++group;
			}
		}
		
		return res;
	}

}
