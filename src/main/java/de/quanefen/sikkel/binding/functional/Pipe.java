/*
 * Threads a value through a series of procedures. It evaluates the first argument, then calls each
 * later form with the current value as that form's only argument.
 */
package de.quanefen.sikkel.binding.functional;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Pipe implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Atom ret = null;

        for (int i = 1; i < list.size(); i++) {
            if (i == 1) {
                ret = interpreter.eval(list.get(i));
                // evaluate atoms manually
                ret.eval = false;
            } else {
                // For (pipe 3 f g), this first evaluates (f 3) and then calls g on that result.
                NList p = new NList();
                p.add(list.get(i));
                p.add(ret);
                ret = interpreter.eval(p);
                ret.eval = false;
            }
        }

        // Returns null when no arguments follow the name.
        return ret;
    }
}
