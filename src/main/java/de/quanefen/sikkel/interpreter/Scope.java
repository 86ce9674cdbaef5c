/*
 * One link in the scope chain.
 */
package de.quanefen.sikkel.interpreter;

public class Scope {
	public Nametable nt = null;
	public Scope parent = null;
	
	/**
	 * Wraps an existing table, as pushNT does.
	 */
	public Scope(Nametable nt, Scope parent) {
		this.nt = nt;
		this.parent = parent;
	}
	
	/**
	 * Starts with an empty table; a null parent ends the lookup walk.
	 */
	public Scope(Scope parent) {
		nt = new Nametable();
		this.parent = parent;
	}
}
