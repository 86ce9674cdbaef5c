/*
 * Builds a one-parameter function by nesting the given forms. The first form is applied to the
 * parameter x, and each later form is applied to the result of the one before it.
 */
package de.quanefen.sikkel.binding.functional;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

public class Compose implements IBinding {

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 2, list, "bad syntax");

        // The single parameter x serves both as the new function's argument list and as the
        // argument of the innermost call.
        NList lastArgs = new NList();
        lastArgs.add(new NSymbol("x"));

        NList currentProc = null;

        // (compose (+ 1) (+ 2) (* 2))
        //
        // ((fn (x) (+ 1 x)) x)
        // ((fn (x) (+ 2 x)) (<- above))
        // ((fn (x) (* 2 x)) (<- above))
        //
        for (int i = 1; i < list.size(); i++) {
            Atom cl = list.get(i);

            NList proc = new NList();
            proc.add(cl);
            // The first form gets x, and each later form gets the previously nested call, so the
            // forms f then g produce the body (g (f x)), applied left to right.
            if (currentProc == null) proc.addAll(lastArgs);
            else proc.add(currentProc);

            currentProc = proc;
        }

        NFunction ret = new NFunction();
        // The function captures the current scope, so the composed forms are resolved where
        // compose was called.
        ret.scope = interpreter.peekScope();
        ret.add(lastArgs);
        ret.add(currentProc);
        return ret;
    }
}
