/*
 * Loads one module and binds only the names given in the second argument, each under its own name,
 * into the innermost name table. Each requested name must appear in the module's provide list.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Context;
import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

public class RequireFrom implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() == 3, list, "bad syntax");

        // (require-from Module (proc, proc2))
        Err.AssertTrue(Util.isSym(list.get(1)), list.get(1), "not a symbol");
        Err.AssertTrue(Util.isList(list.get(2)), list.get(2), "not a list");
        String name = Util.toStr((NSymbol) list.get(1));


        de.quanefen.sikkel.module.Module module = Context.getModuleLoader().loadModule(name);
        Err.AssertTrue(module != null, list.get(1), "unknown module");

        // If the module has no provide list, nothing is bound and the requested names are not
        // checked at all.
        if (module.provide == null) return null;

        NList rProvides = (NList) list.get(2);
        // Unlike the provide list, the request list is read from index 0, so every element counts
        // as a name.
        for (int j = 0; j < rProvides.size(); j++) {
            String prvName = Util.toStr((NSymbol) rProvides.get(j));
            // Checks that the module exports the name, rather than only that the module defines
            // it.
            Err.AssertTrue(module.provides(prvName), rProvides.get(j), "not provided");
            interpreter.peekNT().put(prvName, module.get(prvName));
        }



        return null;
    }
}
