/*
 * Returns the element at a position fixed when the binding is created, so one class serves every
 * ordinal name in the bindings table. Only the list argument is evaluated.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Ordinal implements IBinding
{
    /**
     * Zero-based and used as is. Unlike nth, there is no wrapping for negative values.
     */
    public final int index;
    
    public Ordinal(int idx)
    {
        this.index = idx;
    }
    
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 2, src, "bad syntax");
        
        Atom listExpr = ip.eval(src.get(1));
        Err.AssertTrue(Util.isList(listExpr), src.get(1), "not a list");
        
        NList list = (NList) listExpr;
        return list.get(index);
    }
}
