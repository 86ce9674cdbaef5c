/*
 * Loads each named module through the shared module loader. Every name in the module's provide
 * list is then copied, under the same name, into the interpreter's innermost name table.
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

public class Require implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 2, list, "bad syntax");

        // (require Module Module2 ...)
        for (int i = 1; i < list.size(); i++) {
            Err.AssertTrue(Util.isSym(list.get(i)), list.get(i), "not a symbol");
            String name = Util.toStr((NSymbol) list.get(i));

            de.quanefen.sikkel.module.Module module = Context.getModuleLoader().loadModule(name);
            Err.AssertTrue(module != null, list.get(i), "unknown module");

            // A module without a provide list binds nothing, but the remaining module names are
            // still processed.
            if (module.provide == null) continue;
            NList prvList = module.provide;
            // The loop starts at index 1, so the first element of the provide list is skipped and
            // only the elements after it are treated as names.
            for (int j = 1; j < prvList.size(); j++) {
                String prvName = ((NSymbol) prvList.get(j)).name;
                Err.AssertTrue(module.has(prvName), prvList.get(j), "undefined");
                // Each export is checked to be defined in the module before it is bound.
                interpreter.peekNT().put(prvName, module.get(prvName));
            }


        }

        // Returns null, since the form is used only for the bindings it adds.
        return null;
    }
}
