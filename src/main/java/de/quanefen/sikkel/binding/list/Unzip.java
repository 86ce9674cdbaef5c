/*
 * Turns a list of tuples into a list of columns, where column i collects element i of every tuple.
 * A first pass checks that each tuple is a list and finds the shortest length. A second pass fills
 * that many columns, so longer tuples are cut short.
 */
package de.quanefen.sikkel.binding.list;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;

public class Unzip implements IBinding {

	@Override
	public Atom eval(Interpreter interpreter, NList args) {
		Err.AssertTrue(args.size()==2, args, "bad syntax");
		
		Atom raw = interpreter.eval(args.get(1));
		Err.AssertTrue(Util.isList(raw), args.get(1), "not a list");
		NList input = (NList)raw;
		
		if (input.isEmpty()) return NList.empty();

		int shortest = 0;
		
		// This pass must finish before the casts below, which rely on every tuple having passed
		// the list check.
		for (int i=0; i<input.size(); ++i) {
			Atom tuple = input.get(i);
			Err.AssertTrue(Util.isList(tuple), tuple, "not a list");
			NList t = (NList)tuple;
			if (i == 0) {
				shortest = t.size();
			}
			else {
				shortest = Math.min(shortest, t.size());
			}
		}
		
		final int rows = input.size();
		// An empty tuple leaves no column to build, so the result is empty.
		if (shortest == 0) return NList.empty();

		NList[] cols = new NList[shortest];
		
		for (int i=0; i<shortest; ++i) {
			cols[i] = new NList(rows);
		}

		// For ((1 a x) (2 b)), shortest is 2 and the columns become (1 2) and (a b).
		for (int i=0; i<shortest; ++i) {
			for (int j=0; j<rows; ++j) {
				NList tuple = (NList)input.get(j);
				cols[i].add(tuple.get(i));
			}
		}
		
		
		NList result = new NList(cols.length);
		
		for (int i=0; i<cols.length; ++i) {
			result.add(cols[i]);
		}
		
		return result;
	}

}
