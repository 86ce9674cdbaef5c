/*
 * Keeps the items of an evaluated list for which a function gives a true result: for each item a
 * call expression (fun item) is built and evaluated, and accepted items are collected in order.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Filter implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size() == 3, args, "bad syntax");

		// The function expression is not evaluated here; it goes unevaluated to the head of every
		// call expression.
		Atom fun = args.get(1);

		Atom a = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(a), args.get(2), "not a list");
		final NList list = (NList) a;
		Util.setEval(list, false);

		final NList res = new NList();

		for( int i=0; i<list.size(); ++i ) {
			final NList expr = new NList(2);
			expr.add(fun);
			expr.add(list.get(i));
			
			if( Util.toBool( interpreter.eval(expr) ) )	res.add( list.get(i) );
		}
		
		return res.isEmpty() ? NList.empty() : res;
	}
}
