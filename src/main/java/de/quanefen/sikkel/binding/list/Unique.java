/*
 * Builds a new list from the evaluated input's elements with repeats removed, keeping the first
 * occurrence and the original order.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Unique implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(raw), args.get(1), "not a list");
		
		NList input = (NList)raw;
		NList unique = new NList();
		
		// Each element is added only if contains does not already find it in unique, so (a b a c)
		// gives (a b c).
		for (Atom e : input.atoms) {
			if (!unique.contains(e)) unique.add(e);
		}
		
		return unique;
	}

}
