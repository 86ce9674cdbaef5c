/*
 * Calls a named procedure with arguments taken from an evaluated list. It builds a call form made
 * of the symbol followed by those values and evaluates that form.
 */
package de.quanefen.sikkel.binding.functional;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Apply implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() == 3, list, "bad syntax");

        Atom proc = list.get(1);
        // The procedure must be written as a symbol; it is not evaluated here but is resolved when
        // the call form runs.
        Err.AssertTrue(Util.isSym(proc), proc, "not a symbol");

        Atom argslist = interpreter.eval(list.get(2));
        Err.AssertTrue(Util.isList(argslist), argslist, "not a list");

        NList argValues = (NList) argslist;
        NList callList = new NList(argValues.size() + 1);
        callList.add(proc);
        for (int i = 0; i < argValues.size(); i++) {
            Atom arg = argValues.get(i);
            // Marks each already computed argument so it is not evaluated again, letting values
            // such as symbols or lists reach the procedure unchanged; this sets the flag on the
            // list's own atoms.
            arg.eval = false;
            callList.add(arg);
        }
        // If the second argument evaluates to (1 2) and the procedure is +, the form evaluated
        // here is (+ 1 2).
        return interpreter.eval(callList);
    }
}
