/*
 * Prints each argument's print string with no separator between them, then ends the line and
 * returns null; with no arguments it prints only a newline.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Println implements IBinding {
	@Override
	public Atom eval(Interpreter env, NList l) {
		for (int i = 1; i < l.size(); ++i) {
			Atom a = env.eval(l.get(i));
			System.out.print(Util.printString(a));
		}
		System.out.println();
		return null;
	}
}
