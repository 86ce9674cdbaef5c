/*
 * Same search as member: it finds the first element equal to the evaluated key and returns the
 * tail starting there. The tail here comes from subView instead of subList. When nothing matches,
 * it returns the empty list.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class MemberView implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom key = ip.eval(src.get(1));
        
        Atom listExpr = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(listExpr), src.get(2), "not a list");
        
        NList list = (NList) listExpr;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(key)) {
                // Example: key 3 in (1 3 5) stops at i = 1 and returns the view over (3 5).
                return list.subView(i, list.size());
            }
        }
        
        return NList.empty();
    }
}
