/*
 * Splits the second string around matches of the first, read as a Java regular expression, and
 * returns the pieces as a list of NString.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Split implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==3, args, "bad syntax");
		
		Atom firstRaw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isStr(firstRaw), args.get(1), "not a string");
		Atom secondRaw = interpreter.eval(args.get(2));
		Err.AssertTrue(Util.isStr(secondRaw), args.get(2), "not a string");
		
		String pattern = Util.toStr(firstRaw);
		String text    = Util.toStr(secondRaw);
		
		// String.split drops trailing empty pieces but keeps inner ones: splitting "a,,b," on ","
		// gives a, an empty piece, and b. An empty text gives one empty piece.
		String[] tokens = text.split(pattern);
		NList result    = new NList();
		
		// Pieces keep the order they have in the text.
		for (String token : tokens) {
			result.add(new NString(token));
		}
		
		return result;
	}

}
