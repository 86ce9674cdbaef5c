/*
 * Combines two or more evaluated lists into a list of tuples, where tuple i holds element i of
 * each list in argument order. The output length is the shortest input length, so extra elements
 * of longer lists are dropped.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Zip implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()>=3, args, "bad syntax");
		
		final int cols = args.size()-1;
		NList[] inputs = new NList[cols];
		
		int shortest = 0;
		
		// Arguments start at index 1, hence inputs[i-1]; the first list sets shortest and later
		// lists can only lower it.
		for (int i=1; i<args.size(); ++i) {
			Atom raw = interpreter.eval(args.get(i));
			Err.AssertTrue(Util.isList(raw), args.get(i), "not a list");
			NList input = (NList)raw;
			if (i == 1) {
				shortest = input.size();
			}
			else {
				shortest = Math.min(shortest, input.size());
			}
			inputs[i-1] = input;
		}
		
		// Any empty input list yields an empty result.
		if (shortest == 0) return NList.empty();
		
		NList result = new NList(shortest);
		
		// For (1 2 3) and (a b), shortest is 2 and the result is ((1 a) (2 b)).
		for (int i=0; i<shortest; ++i) {
			NList z = new NList(cols);
			for (int j=0; j<cols; ++j) {
				z.add(inputs[j].get(i));
			}
			result.add(z);
		}
		
		return result;
	}

}
