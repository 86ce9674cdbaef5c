package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 * De-Interleave a list
 */
public class Deinterleave implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// Splits a list into groups by position: element i goes to group i mod groupCount.
		Err.AssertTrue(args.size() == 3, args, "bad syntax");
		
		Atom n = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isInt(n), args.get(1), "not an integer");
		int groupCount = Util.toInt(n);
		
		// no groups
		if( groupCount <= 0 ) return NList.empty();

		n = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(n), args.get(2), "not a list");
		NList list = (NList) n;

		// do split
		if( list.isEmpty() ) return NList.empty();
		NList[] groups = new NList[groupCount];
		for (int i = 0; i < groups.length; ++i) groups[i] = new NList(list.size() / groupCount);

		// e.g. groupCount = 2 on (a b c d e) gives groups (a c e) and (b d).
		for (int i = 0; i < list.size(); ++i) groups[i % groupCount].add(list.get(i));

		NList res = new NList(groupCount);
		for (int i = 0; i < groups.length; i++) res.add(groups[i]);

		return res;
	}
}
