/*
 * Returns a reversed copy of a list and leaves the argument's order as it was. The copy comes from
 * the NList copy constructor, and then the copy's atoms are reversed in place with
 * Collections.reverse.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

import java.util.Collections;

public class Reverse implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 2, src, "bad syntax");
        
        Atom input = ip.eval(src.get(1));
        Err.AssertTrue(Util.isList(input), src.get(1), "not a list");
        
        NList list = (NList) input;
        
        NList result = new NList(list);
        Collections.reverse(result.atoms);
        
        return result;
    }
}
