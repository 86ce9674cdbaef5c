package de.quanefen.sikkel;

import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 * Implemented by each built-in form. bindList is the whole unevaluated call, with the form name at
 * index 0.
 */
public interface IBinding {

	/**
	 * Returns the evaluated result of the given list as an atom.
	 *
	 * @param interpreter
	 *            current interpreter
	 * @param bindList
	 *            raw list to process
	 * @return Atom
	 */
	Atom eval(Interpreter interpreter, NList bindList);

}
