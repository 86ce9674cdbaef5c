/*
 * Rotates the given list's atoms in place by an evaluated integer distance and returns that same
 * list object, so anyone else holding the list sees the change.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

import java.util.Collections;

public class RotateMut implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom distance = ip.eval(src.get(1));
        Err.AssertTrue(Util.isInt(distance), src.get(1), "not an integer");
        
        Atom input = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(input), src.get(2), "not a list");
        
        int idx = Util.toInt(distance);
        
        NList list = (NList) input;
        
        // Follows Collections.rotate: the element at i moves to (i + distance) mod size. So (a b
        // c) with distance 2 becomes (b c a).
        Collections.rotate(list.atoms, idx);
        
        return list;
    }
}
