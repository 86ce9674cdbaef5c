/*
 * Holds one loaded module: its name, source path, global name table and the list of exported
 * symbols. Each lookup answers null or false while the table is unset, and provides also answers
 * false while the export list is unset.
 */
package de.quanefen.sikkel.module;

import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.interpreter.Nametable;

public class Module {
    public String name = null;
    public String path = null;

    public NList provide = null;
    public Nametable global = null;

    public Atom get(String name) {
        if (global == null)
            return null;
        return global.get(name);
    }

    public boolean has(String name) {
        if (global == null)
            return false;
        return global.containsKey(name);
    }

    public boolean provides(String name) {
        if (global == null || provide == null)
            return false;

        // A name counts as exported only if it is both defined in the table and listed in provide.
        if (!global.containsKey(name))
            return false;

        // Every entry is cast to NSymbol before comparing, and the first matching entry ends the
        // search.
        for(int i = 0; i < provide.size(); i++) {
            if (name.equals(Util.toStr((NSymbol) provide.get(i))))
                return true;
        }

        return false;
    }
}
