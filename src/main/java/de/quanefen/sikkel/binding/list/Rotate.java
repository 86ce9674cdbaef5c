/*
 * Returns a copy of a list rotated by an evaluated integer distance, and does not reorder the
 * argument itself. The distance is checked to be an integer before the list is evaluated.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

import java.util.Collections;

public class Rotate implements IBinding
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
        
        NList result = new NList(list);
        // A positive distance moves elements toward the end: (1 2 3 4) by 1 gives (4 1 2 3), and
        // by -1 gives (2 3 4 1). Larger distances wrap around, so 5 acts like 1 here.
        Collections.rotate(result.atoms, idx);
        
        return result;
    }
}
