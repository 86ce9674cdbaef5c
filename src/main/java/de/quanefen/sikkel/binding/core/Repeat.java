/*
 * Evaluates a count expression once, then evaluates the body expression that many times and
 * returns the result of the last run.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Repeat implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() == 3, list, "bad syntax");

        Atom howMuch = interpreter.eval(list.get(1));
        Err.AssertTrue(Util.isInt(howMuch), list.get(1), "not an integer");
        int remaining = Util.toInt(howMuch);
        // Stays null when the count is zero or negative, because the loop never runs; a count of 3
        // evaluates the body three times and returns the third result.
        Atom ret = null;
        for (; remaining > 0; remaining--) {
            ret = interpreter.eval(list.get(2));
        }
        return ret;
    }
}
