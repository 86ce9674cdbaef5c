/*
 * Returns the elements of a list from a start index up to an optional end index, with the end
 * excluded. Without an end, it defaults to the list's size. The list, start and end are evaluated
 * in that order.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Sublist implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3 || src.size() == 4, src, "bad syntax");
        
        Atom listExpr = ip.eval(src.get(1));
        Err.AssertTrue(Util.isList(listExpr), src.get(1), "not a list");
        
        Atom fromExpr = ip.eval(src.get(2));
        Err.AssertTrue(Util.isInt(fromExpr), src.get(2), "not an integer");
        
        NList list = (NList) listExpr;
        int fromIdx = Util.toInt(fromExpr);
        int toIdx = list.size();
        
        if (src.size() == 4) {
            Atom toExpr = ip.eval(src.get(3));
            Err.AssertTrue(Util.isInt(toExpr), src.get(3), "not an integer");
            toIdx = Util.toInt(toExpr);
        }
        
        // Out-of-range bounds are clamped rather than rejected. With size 5, start -2 and end 10
        // become n = 0 and m = 5, giving the whole list.
        int n = Math.max(0, fromIdx);
        int m = Math.min(list.size(), toIdx);
        
        // An empty or inverted range, such as start 3 with end 2, yields NList.empty().
        if (n < m) {
            return list.subList(n, m);
        }
        
        return NList.empty();
    }
}
