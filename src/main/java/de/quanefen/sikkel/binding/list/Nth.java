/*
 * Returns the element of a list at an evaluated integer index, where a negative index counts back
 * from the end. The index expression is evaluated and type-checked before the list expression.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Nth implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom idxExpr = ip.eval(src.get(1));
        Err.AssertTrue(Util.isInt(idxExpr), src.get(1), "not an integer");
        
        Atom listExpr = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(listExpr), src.get(2), "not a list");
        
        int index = Util.toInt(idxExpr);
        
        NList list = (NList) listExpr;
        // A negative index is added to the size. With size 4, -1 becomes 3 (the last element) and
        // -4 becomes 0.
        if (index < 0) {
            return list.get(list.size() + index);
        }
        
        return list.get(index);
    }
}
