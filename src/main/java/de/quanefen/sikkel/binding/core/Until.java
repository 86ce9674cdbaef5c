/*
 * Runs its body forms repeatedly while the condition is false, testing the condition before each
 * pass. Returns the last body result, or null if the condition is true at the start.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Until implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 3, list, "bad syntax");

        Atom ret = null;

        Atom cond = interpreter.eval(list.get(1));
        // Only this first condition value is checked to be a boolean.
        Err.AssertTrue(Util.isBool(cond), list.get(1), "not a boolean");
        while (!Util.toBool(cond)) {
            for (int i = 2; i < list.size(); i++) {
                ret = interpreter.eval(list.get(i));
            }
            // The condition is evaluated again after each full pass over the body forms.
            cond = interpreter.eval(list.get(1));
        }
        return ret;
    }
}
