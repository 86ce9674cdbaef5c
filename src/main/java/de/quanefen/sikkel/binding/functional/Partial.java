package de.quanefen.sikkel.binding.functional;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

public class Partial implements IBinding {

    // (partial proc args...)
    //
    // unbound function
    // (partial (fn (x) ) (+ 2))
    // ((fn (x) (+ 2 x)) x)
    //
    // bound function
    // (partial + 3)
    // ((fn (x) (+ 3 x)) x)
    // ((fn (y) ((fn (x) (+ 3 x)) y)) x)
    //

    @Override
    public Atom eval(Interpreter interpreter, NList list) {
        Err.AssertTrue(list.size() >= 2, list, "bad syntax");

        Atom old = interpreter.eval(list.get(1));
        Err.AssertTrue(old != null, old, "not a procedure");
        // Only procedures can be partially applied.
        Err.AssertTrue(Util.isProc(old), old, "not a procedure");
        NFunction oldFunction = (NFunction) old;
        int numArgs = list.size() - 2;
        // When bind is set, no parameter list is read; instead a function (x) is built whose body
        // is the procedure expression, the given arguments and then x.
        if (oldFunction.bind != null) {
            // Lazy evaluation

            NList p = new NList();
            p.add(new NSymbol("x"));
            NList b = new NList();

            for (int i = 1; i < list.size(); i++) {
                // Copied unevaluated from index 1, so the procedure expression is the head of the
                // call.
                b.add(list.get(i));
            }
            b.add(new NSymbol("x"));

            NFunction ret = new NFunction();
            ret.scope = interpreter.peekScope();
            ret.add(p);
            ret.add(b);
            return ret;
        }

        // first element is the argument list
        NList argslist = (NList) oldFunction.get(0);
        // More fixed arguments than parameters is an error; equal counts give a function with no
        // parameters.
        if (numArgs > argslist.size()) {
            Err.Error(list.get(1), "arguments don't match function definition");
            return null;
        }
        NList newArgslist = new NList();
        NList bindslist = new NList();

        for (int i = 1; i < list.size(); i++) {
            // The body starts as the procedure expression followed by the fixed arguments, all
            // unevaluated.
            bindslist.add(list.get(i));
        }

        // put new argument list and create arguments which point to the old function
        // for (lambda (x y) x) 2 =>
        // (lambda (y) ((lambda (x y) x) 2 y))
        for (int i = numArgs; i < argslist.size(); i++) {
            Atom name = argslist.get(i);
            newArgslist.add(name);
            bindslist.add(name);
        }

        NFunction ret = new NFunction();
        ret.scope = interpreter.peekScope();
        ret.add(newArgslist);
        ret.add(bindslist);
        return ret;
    }
}
