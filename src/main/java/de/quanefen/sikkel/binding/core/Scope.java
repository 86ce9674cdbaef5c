/*
 * Evaluates its body forms in order inside a new name table that is pushed for the duration, and
 * returns the last result. Definitions made inside are dropped when the table is popped.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.Nametable;

public class Scope implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Atom ret = null;

        Err.AssertTrue(list.size() > 1, list, "bad syntax");
        // At least one body form is required, so the scope always evaluates something.
        interpreter.pushNT(new Nametable());

        for (int i = 1; i < list.size(); i++) {
            ret = interpreter.eval(list.get(i));
        }
        // This pop pairs with the push above, so that the enclosing table becomes innermost again
        // for the forms that follow.
        interpreter.popNT();
        return ret;
    }
}
