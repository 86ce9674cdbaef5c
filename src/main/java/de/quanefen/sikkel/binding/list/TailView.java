/*
 * Evaluates one list argument and returns it without its first element, built with subView from
 * index 1 to the end.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class TailView implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(raw), args.get(1), "not a list");
		
		NList input = (NList)raw;
		
		// Returning an empty input directly avoids calling subView(1, 0), whose start would lie
		// past the end.
		return input.isEmpty() ? input : input.subView(1, input.size());
	}

}
