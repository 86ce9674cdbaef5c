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
        // The procedure must be a symbol; it becomes the call head unevaluated.
        Err.AssertTrue(Util.isSym(proc), proc, "not a symbol");

        Atom argslist = interpreter.eval(list.get(2));
        Err.AssertTrue(Util.isList(argslist), argslist, "not a list");

        NList h = (NList) argslist;
        NList n = new NList(h.size() + 1);
        n.add(proc);
        for (int i = 0; i < h.size(); i++) {
            Atom at = h.get(i);
            // Clearing the flag keeps the call from evaluating the argument values again; it
            // changes the atoms in the list itself.
            at.eval = false;
            n.add(at);
        }
        return interpreter.eval(n);
    }
}
