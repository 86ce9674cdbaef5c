/*
 * Returns a new list of the elements not equal to the evaluated key, in their original order, and
 * leaves the input list unchanged. If nothing matches, the result is still a separate list holding
 * the same elements.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Remove implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom key = ip.eval(src.get(1));
        Atom list = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(list), src.get(2), "not a list");
        
        NList input = (NList) list;
        NList result = new NList();
        
        for (int i = 0; i < input.size(); i++) {
            Atom curr = input.get(i);
            // Example: removing 2 from (1 2 3 2) keeps the elements at i = 0 and i = 2, giving (1
            // 3).
            if (!curr.equals(key)) {
                result.add(curr);
            }
        }
        
        return result;
    }
}
