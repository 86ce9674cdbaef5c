/*
 * Returns the first item of an evaluated list for which the function, applied through a built call
 * expression (fun item), yields true, or NBool.FALSE when none does.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NList;

public class Find implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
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
			Atom res = interpreter.eval(expr);
			// Every result must be a bool, so a function returning a non-bool fails on the first
			// item it sees.
			Err.AssertTrue(Util.isBool(res), fun, "function does not return bool" );
			
			if( Util.toBool(res) ) return list1.get(i);
		}
		
		return NBool.FALSE;
	}
}
