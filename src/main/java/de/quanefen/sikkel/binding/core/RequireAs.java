/*
 * Loads one module and binds each name in its provide list into the innermost name table, with the
 * given prefix placed in front of it, so the module's definitions appear under new names.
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

public class RequireAs implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 2, list, "bad syntax");
        // The form must be exactly (require-as Module Prefix); any other length fails with bad
        // syntax.
        Err.AssertTrue(list.size() == 3, list, "bad syntax");

        // (require-as Module Prefix)
        Err.AssertTrue(Util.isSym(list.get(1)), list.get(1), "not a symbol");
        Err.AssertTrue(Util.isSym(list.get(2)), list.get(2), "not a symbol");
        String modName  = Util.toStr((NSymbol) list.get(1));
        String userName = Util.toStr((NSymbol) list.get(2));


        de.quanefen.sikkel.module.Module module = Context.getModuleLoader().loadModule(modName);
        Err.AssertTrue(module != null, list.get(1), "unknown module");


        // A module with no provide list binds nothing.
        if (module.provide == null) return null;
        NList prvList = module.provide;
        for (int j = 1; j < prvList.size(); j++) {
            String prvName = ((NSymbol) prvList.get(j)).name;
            Err.AssertTrue(module.has(prvName), prvList.get(j), "undefined");
            // Prefix and name are joined with no separator: prefix m: with name add gives m:add,
            // and prefix m with name add gives madd.
            interpreter.peekNT().put(userName + prvName, module.get(prvName));
        }

        return null;
    }
}
