package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

/**
 * Changes the argument list and returns that same list object.
 */
public class RemoveMut implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom key = ip.eval(src.get(1));
        Atom list = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(list), src.get(2), "not a list");
        
        NList input = (NList) list;
        
        // Every element equal to key is deleted. If nothing matches, the list stays as it was.
        input.atoms.removeIf(a -> a.equals(key));
        
        return input;
    }
}
