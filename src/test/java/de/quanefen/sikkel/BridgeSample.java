/*
 * Holds the Java code that BridgeTest's scripts load from the test classes folder. It has plain
 * static methods on int and String, one method that always throws, an IBinding that is handed the
 * whole call, and an @Internal class whose methods take and return interpreter atoms directly.
 */
package de.quanefen.sikkel;

import de.quanefen.sikkel.bridge.Internal;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

/**
 * Java classes that BridgeTest's scripts reach through -I target/test-classes.
 */
public class BridgeSample {

	public static int twice(int n) {
		return 2 * n;
	}

	public static String greet(String name) {
		return "hi " + name;
	}

	public static int fail(int n) {
		throw new IllegalStateException("failed with " + n);
	}

	/**
	 * Sum evaluates each argument after the head at index 0 and adds them as ints, so (sum 1 2 (+
	 * 1 2)) gives 6.
	 */
	public static class Sum implements IBinding {
		@Override
		public Atom eval(Interpreter interpreter, NList call) {
			int sum = 0;
			for (int i = 1; i < call.size(); i++) {
				sum += Util.toInt(interpreter.eval(call.get(i)));
			}
			return new NInt(sum);
		}
	}

	@Internal
	public static class Raw {
		public static Atom kind(Atom atom) {
			// Reports the atom's Java class name, so 5 prints NInt and "s" prints NString.
			return new NString(atom.getClass().getSimpleName());
		}

		public static Atom size(NList list) {
			return new NInt(list.size());
		}
	}
}
