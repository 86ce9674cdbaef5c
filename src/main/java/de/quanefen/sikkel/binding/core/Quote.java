/*
 * Implements quoting: a form of exactly two elements returns its second element as it stands,
 * without passing it to the interpreter for evaluation.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Quote implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() == 2, list, "bad syntax");
        return list.get(1);
    }
}
