/*
 * Splits a list in two by a predicate. It returns a two-item list whose first item holds the
 * elements for which the predicate held and whose second holds the rest. Within each group,
 * elements keep their original relative order.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Partition implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        // The predicate is not evaluated here. It becomes the head of each (op element) call site.
        Atom op = src.get(1);
        
        Atom input = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(input), src.get(2), "not a list");
        
        NList inputList = (NList) input;
        // The eval flag is turned off on the input list before its elements are put into call
        // sites that ip.eval evaluates.
        Util.setEval(inputList, false);
        
        NList trueList = new NList();
        NList falseList = new NList();
        for (int i = 0; i < inputList.size(); i++) {
            Atom e = inputList.get(i);
            NList callSite = new NList(2);
            callSite.add(op);
            callSite.add(e);
            
            Atom pred = ip.eval(callSite);

            // Whether the element counts as true is decided by Util.toBool on whatever the
            // predicate returned.
            if (Util.toBool(pred)) {
                trueList.add(e);
            } else {
                falseList.add(e);
            }
        }
        
        NList result = new NList();
        // An empty group is represented by NList.empty() rather than the fresh list. Example:
        // partitioning (1 3) with an even test gives (() (1 3)).
        result.add(trueList.isEmpty() ? NList.empty() : trueList);
        result.add(falseList.isEmpty() ? NList.empty() : falseList);
        return result;
    }
}
