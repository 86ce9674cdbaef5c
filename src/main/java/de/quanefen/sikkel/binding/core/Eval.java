/*
 * Evaluates its argument once to obtain a form, then evaluates that result again, giving two
 * rounds of evaluation.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Eval implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		return env.eval(env.eval(l.get(1)));
	}
}
