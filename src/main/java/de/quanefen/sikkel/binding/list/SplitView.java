/*
 * Cuts a list at each element equal to the evaluated key and returns the pieces between those
 * elements, leaving the key elements out. The final piece is produced with subView.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class SplitView implements IBinding
{
    @Override
    public Atom eval(Interpreter ip, NList src)
    {
        Err.AssertTrue(src.size() == 3, src, "bad syntax");
        
        Atom key = ip.eval(src.get(1));
        
        Atom listExpr = ip.eval(src.get(2));
        Err.AssertTrue(Util.isList(listExpr), src.get(2), "not a list");
        
        NList input = (NList) listExpr;
        NList result = new NList();
        
        // Adjacent keys produce an empty piece. Key 0 on (1 0 0 2) adds (1) at i = 1, an empty
        // subList(2, 2) at i = 2, and finally the trailing piece (2).
        int p = 0;
        for (int i = 0; i < input.size(); i++) {
            Atom c = input.get(i);
            if (c.equals(key)) {
                result.add(input.subList(p, i));
                p = i + 1;
            }
        }

        // Added even when p equals the size, so a key in the last position yields an empty
        // trailing piece.
        result.add(input.subView(p, input.size()));
        
        return result;
    }
}
