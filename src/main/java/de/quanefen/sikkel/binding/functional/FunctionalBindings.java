/*
 * Lazily builds one shared name table that maps apply, compose, partial and pipe to functions
 * wrapping their implementations.
 */
package de.quanefen.sikkel.binding.functional;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.Nametable;

public class FunctionalBindings {
    /**
     * Stays null until the first call to createBindings fills it, so add must not run before that
     * call.
     */
    public static Nametable entries = null;

    private static void add(String name, IBinding impl) {
        entries.put(name, new NFunction(impl));
    }

    public static Nametable createBindings() {
        // The table is filled only on the first call; later calls return the same table, so any
        // change to it is visible to every caller.
        if (entries == null) {
            entries = new Nametable();
            add("apply", new Apply());
            add("compose", new Compose());
            add("partial", new Partial());
            add("pipe", new Pipe());
        }
        return entries;
    }
}
