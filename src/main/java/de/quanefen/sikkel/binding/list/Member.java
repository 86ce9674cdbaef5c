/*
 * Finds the first element equal to the evaluated key and returns the part of the list from that
 * element to the end. When no element matches, it returns the empty list. Both the key and the
 * list expression are evaluated, in that order.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Member implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom key = ip.eval(src.get(1));
        
        Atom listExpr = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(listExpr), src.get(2), "not a list");
        
        NList list = (NList) listExpr;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                // Example: key 2 in (1 2 3 2) matches first at i = 1, giving (2 3 2).
                return list.subList(i, list.size());
            }
        }
        
        return NList.empty();
    }
}
