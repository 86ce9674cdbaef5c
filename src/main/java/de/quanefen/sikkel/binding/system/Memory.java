/*
 * Evaluates one argument and returns the text of its toString as a string, for lists and other
 * values alike.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;

public class Memory implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList node) {
				
		// Only the first argument is read; any further ones are neither checked nor evaluated.
		Atom obj = interpreter.eval(node.get(1));
		
		if(Util.isList(obj)) {
			NList l = (NList)obj;
			return new NString(l.toString());
		}
		else {
			return new NString(obj.toString());
		}
	}

}
