/*
 * Reassigns a binding. It finds the name table that holds the symbol, evaluates the new value,
 * stores the value in that table, and returns it.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.interpreter.Nametable;

public class SetMut implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() == 3, list, "bad syntax");
        Err.AssertTrue(Util.isSym(list.get(1)), list.get(1),"not a symbol");
        NSymbol symbol = (NSymbol)list.get(1);
        String key = symbol.name;
        // The table is looked up before the value is evaluated, so the store goes into the table
        // that held the name at lookup time, which need not be the innermost one.
        Nametable nt = interpreter.findNT(symbol);
        Atom value = interpreter.eval(list.get(2));
        // Null results are rejected; for example, the value of a zero-count repeat cannot be
        // stored.
        Err.AssertTrue(value != null, list.get(2), "cannot set null value");
        nt.put(key, value);
        return value;
    }
}
