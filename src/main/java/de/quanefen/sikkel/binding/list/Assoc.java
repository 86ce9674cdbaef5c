/*
 * Looks up a key in an association list: the first entry list whose first element equals the
 * evaluated key is returned whole, or NList.empty() when none matches.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Assoc implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 3, args, "bad syntax");
		Atom key = interpreter.eval(args.get(1));
		Atom alist = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(alist), args.get(2), "not a list");
		final NList list = (NList) alist;

		for( int i=0; i<list.size(); ++i ) {
			// Every entry scanned up to the match must be a list, and empty entries are skipped
			// rather than compared.
			Err.AssertTrue(Util.isList(list.get(i)), list.get(i), "not a list");
			NList kv = (NList)list.get(i);
			if( !kv.isEmpty() && kv.get(0).equals(key) ) return kv;
		}
		
		return NList.empty();
	}

}
