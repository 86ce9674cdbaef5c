/*
 * Name atom, which the interpreter resolves by walking the scope chain.
 */
package de.quanefen.sikkel.interpreter;

public class NSymbol extends Atom {
	public String name;
	
	public NSymbol(String name) {
		this.name = name;
	}
	
	/**
	 * Equal by name text, independent of token info.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NSymbol)) {
			return false;
		}
		
		NSymbol s = (NSymbol) obj;
		return name.equals(s.name);
	}
}
