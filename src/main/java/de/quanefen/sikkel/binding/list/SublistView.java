/*
 * Same bounds handling as sublist, but the selected range comes back from subView instead of
 * subList. The end index is optional and exclusive, defaulting to the list's size. The list is
 * evaluated before the start and end.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class SublistView implements IBinding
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
        
        // Bounds are clamped to the list. With size 4, start 1 and end 99 become n = 1 and m = 4,
        // covering the last three elements.
        int n = Math.max(0, fromIdx);
        int m = Math.min(list.size(), toIdx);
        
        // When the clamped range is empty, NList.empty() is returned instead of a view. For
        // example, start 6 on a list of 4 gives n = 6 and m = 4.
        if (n < m) {
            return list.subView(n, m);
        }
        
        return NList.empty();
    }
}
