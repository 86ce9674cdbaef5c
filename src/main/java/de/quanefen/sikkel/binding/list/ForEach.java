/*
 * Applies a function to each item of an evaluated list, in order: each call (fun item) is built
 * and evaluated, its result is discarded, and NList.empty() is returned.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class ForEach implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {

		// fun stays unevaluated; the interpreter evaluates it as the head of each call.
		Atom fun = args.get(1);
		Atom x1 = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isList(x1), args.get(2), "not a list");
		NList list1 = (NList) x1;

		Util.setEval(list1, false);
		
		// iterate
		for( int i=0; i<list1.size(); ++i ) {
			NList expr = new NList();
			expr.add(fun);
			expr.add(list1.get(i));

			interpreter.eval(expr);
		}
		
		return NList.empty();
	}
}
