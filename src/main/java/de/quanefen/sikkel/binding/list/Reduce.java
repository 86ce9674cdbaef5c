/*
 * Left fold. Starting from an initial accumulator, it evaluates (op acc element) for each element
 * in list order and feeds each result in as the next accumulator. With op +, initial 0 and list (1
 * 2 3), the accumulator runs 0, 1, 3, 6.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Reduce implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 4, src, "bad syntax");
        
        Atom op = src.get(1);
        
        Atom acc = ip.eval(src.get(2));
        // The accumulator's eval flag is cleared here, and again after each step, before it is
        // placed into the next call site, matching what is done to the input list.
        acc.eval = false;
        
        Atom input = ip.eval(src.get(3));
        Err.AssertTrue(Util.isList(input), src.get(3), "not a list");
        
        NList inputList = (NList) input;
        Util.setEval(inputList, false);
        
        // With an empty list, the initial value is returned as is and op is never called.
        if (inputList.isEmpty()) {
            return acc;
        }
        
        for (int i = 0; i < inputList.size(); i++) {
            NList callSite = new NList(3);
            callSite.add(op);
            callSite.add(acc);
            callSite.add(inputList.get(i));
            
            acc = ip.eval(callSite);
            acc.eval = false;
        }
        
        return acc;
    }
}
