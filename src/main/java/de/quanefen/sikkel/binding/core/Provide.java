/*
 * Stores the whole unevaluated call list, operator included, in env.provide, replacing any earlier
 * value, and returns null without evaluating anything.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Provide implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		env.provide = l;
		return null;
	}
}
