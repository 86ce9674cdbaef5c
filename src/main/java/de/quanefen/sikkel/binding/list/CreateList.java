/*
 * Evaluates each argument after the operator, in order, and collects the results into a new NList.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class CreateList implements IBinding {
	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		// With no arguments, NList.empty() is returned and no new list is built.
		if( args.size() == 1 )
			return NList.empty();

		final NList list = new NList();

		for (int i = 1; i < args.size(); ++i)
			list.add(interpreter.eval(args.get(i)));

		return list;
	}
}
