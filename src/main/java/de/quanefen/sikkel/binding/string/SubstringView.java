/*
 * Slices a string for scripts: it evaluates a string and a begin index, plus an optional end index
 * that defaults to the string's length, and returns the characters between them as a new string.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class SubstringView implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {

		// The node holds the operator followed by two or three arguments, so size 3 means no end
		// index was given.
		Err.AssertTrue(node.size() == 3 || node.size() == 4, node, "bad syntax");

		Atom strRaw = interpreter.eval(node.get(1));
		Err.AssertTrue(Util.isStr(strRaw), node.get(1), "not a string");

		Atom beginRaw = interpreter.eval(node.get(2));
		Err.AssertTrue(Util.isInt(beginRaw), node.get(2), "not an integer");

		String str = Util.toStr(strRaw);
		int begin = Util.toInt(beginRaw);
		int end = str.length();

		if (node.size() == 4) {
			Atom endRaw = interpreter.eval(node.get(3));
			Err.AssertTrue(Util.isInt(endRaw), node.get(3), "not an integer");
			end = Util.toInt(endRaw);
		}

		// Indices follow String.substring: "hello" with begin 1 and end 3 gives "el"; a negative,
		// reversed or too large pair throws StringIndexOutOfBoundsException.
		return new NString(str.substring(begin, end));
	}

}
