/*
 * Implements case. It evaluates the subject once and compares it with equals against each clause's
 * key, taken as written rather than evaluated. A list key matches if any of its elements equals
 * the subject. The body of the first match is evaluated and returned.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

public class Case implements IBinding {

	@Override
	public Atom eval(Interpreter i, NList in) {
		Err.AssertTrue(in.size() >= 3, in, Err.BAD_SYNTAX);

		Atom cond = i.eval(in.get(1));
		int n;
		// Stops before the last clause, which must be (_ body) and is checked only when nothing
		// matched earlier. With subject 3, ((2 3) b) selects b.
		for (n = 2; n < in.size() - 1; n++) {
			NList current = (NList) in.get(n);
			Err.AssertTrue(current.size() == 2, current, Err.BAD_SYNTAX);

			if (Util.isList(current.get(0))) {
				NList o = (NList) current.get(0);
				for (Atom l : o.atoms) {
					if (cond.equals(l)) {
						return i.eval(current.get(1));
					}
				}
			} else if (cond.equals(current.get(0))) {
				return i.eval(current.get(1));
			}
		}
		/* TRUE CASE */
		NList current = (NList) in.get(n);
		Err.AssertTrue(current.size() == 2, current, Err.BAD_SYNTAX);
		Err.AssertTrue(Util.isSym(current.get(0)), current.get(0), Err.BAD_SYNTAX);
		Err.AssertTrue(Util.toStr((NSymbol) current.get(0)).equals("_"), current.get(0), Err.BAD_SYNTAX);
		return i.eval(current.get(1));
	}

}
