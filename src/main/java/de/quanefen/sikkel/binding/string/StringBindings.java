/*
 * Builds, once, a shared name table that maps the language's string function names to their
 * IBinding implementations, each wrapped in an NFunction.
 */
package de.quanefen.sikkel.binding.string;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.Nametable;

public class StringBindings {
	
	/**
	 * Stays null until createBindings runs; add relies on it having been set first.
	 */
	public static Nametable entries = null;
	
	private static void add(String name, IBinding impl) {
		entries.put(name, new NFunction(impl));
	}
	
	public static Nametable createBindings() {
		// The table is filled only on the first call. Later calls return the same instance,
		// including any changes callers made through the public field.
		if (entries == null) {
			entries = new Nametable();

			add("concat", new Concat());
			add("contains", new Contains());
			add("empty?", new IsEmpty());
			add("endswith?", new EndsWith());
			add("indexof", new IndexOf());
			add("length", new Length());
			add("lower", new Lower());
			add("matches", new Matches());
			add("split", new Split());
			add("startswith?", new StartsWith());
			add("substr", new Substring());
			add("substr-view", new SubstringView());
			add("trim", new Trim());
			add("upper", new Upper());
		}
		
		return entries;
	}

}
