/*
 * Loops while the condition is true, evaluating the body forms from index 2 onward in order on
 * each pass. Returns the last body result, or null if no pass ran.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class While implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 3, list, "bad syntax");

        Atom ret = null;

        // The condition is evaluated afresh before each pass, and its value is converted without
        // the boolean check that until performs.
        while (Util.toBool(interpreter.eval(list.get(1)))) {
            for (int i = 2; i < list.size(); i++) {
                ret = interpreter.eval(list.get(i));
            }
        }
        return ret;
    }
}
