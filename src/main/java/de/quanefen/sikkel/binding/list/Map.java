/*
 * Applies an operator to each element of a list and collects the results, in order, into a new
 * list. For each element it builds a two-item call site (op element) and has the interpreter
 * evaluate it.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Map implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        // The operator expression is taken as written and is not evaluated here. It gets evaluated
        // as the head of each call site.
        Atom op = src.get(1);
        
        Atom input = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(input), src.get(2), "not a list");
        
        NList inputList = (NList) input;
        Util.setEval(inputList, false);

        NList result = new NList();
        for (int i = 0; i < inputList.size(); i++) {
            NList callSite = new NList(2);
            callSite.add(op);
            callSite.add(inputList.get(i));
            
            Atom acc = ip.eval(callSite);
            result.add(acc);
        }
        
        return result;
    }
}
