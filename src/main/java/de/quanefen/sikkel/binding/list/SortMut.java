/*
 * Sorts the given list's atoms in place by their natural ordering and returns that same list, so
 * the new order is visible through every reference to it.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

import java.util.Collections;

public class SortMut implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 2, src, "bad syntax");
        
        Atom input = ip.eval(src.get(1));
        Err.AssertTrue(Util.isList(input), src.get(1), "not a list");
        
        NList list = (NList) input;
        // With no elements, NList.empty() is returned instead of the argument. With one element
        // there is nothing to sort, and the argument itself comes back.
        if (list.isEmpty()) {
            return NList.empty();
        }
        
        if (list.size() == 1) {
            return list;
        }
        
        Collections.sort(list.atoms);
        
        return list;
    }
}
