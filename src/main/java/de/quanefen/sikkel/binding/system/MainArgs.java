/*
 * Keeps the program's command-line arguments as a list of strings and hands them to scripts on
 * request.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class MainArgs implements IBinding {
	
	/**
	 * Stays null until set is called, so set must run before a script evaluates this binding.
	 */
	private static NList argList = null;

	/**
	 * Replaces any earlier list; each argument becomes an NString in its original order.
	 */
	public static void set(String[] args) {
		argList = new NList(args.length);
		
		for(String arg : args) {
			argList.add(new NString(arg));
		}
	}
	
	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		return new NList(argList);
	}

}
