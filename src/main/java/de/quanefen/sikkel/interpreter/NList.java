/*
 * Ordered sequence of atoms used both for call expressions and for data.
 */
package de.quanefen.sikkel.interpreter;

import java.util.ArrayList;
import java.util.List;

public class NList extends Atom {
	static public NList empty() {
		return new NList();
	}
	
	public List<Atom> atoms = null;
	
	public NList() {
		atoms = new ArrayList<Atom>();
	}
	
	public NList(int cap) {
		atoms = new ArrayList<Atom>(cap);
	}
	
	/**
	 * Keeps the given list itself, so changes on either side show in both.
	 */
	public NList(List<Atom> atoms) {
		this.atoms = atoms;
	}
	
	/**
	 * Copies only the element references; the atoms themselves are shared.
	 */
	public NList(NList copy) {
		atoms = new ArrayList<Atom>(copy.atoms);
	}
	
	public void add(Atom a) {
		atoms.add(a);
	}
	public void addAll(NList l) {
		for (int i = 0; i < l.size(); i++) {
			atoms.add(l.get(i));
		}
	}
	
	public boolean contains(Atom a) {
		for (Atom at : atoms) {
			if (at.equals(a)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Equal when the sizes match and every pair of elements is equal under each element's own
	 * equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NList)) {
			return false;
		}
		
		NList list = (NList) obj;
		if (list.size() != atoms.size()) {
			return false;
		}
		
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).equals(atoms.get(i))) {
				return false;
			}
		}
		
		return true;
	}
	
	public Atom get(int index) {
		return atoms.get(index);
	}
	
	public boolean isEmpty() {
		return atoms.isEmpty();
	}
	
	public void set(int index, Atom a) {
		atoms.set(index, a);
	}
	
	public int size() {
		return atoms.size();
	}
	
	/**
	 * Unlike subView, copies the range into a new list, so later changes to this list don't affect
	 * it.
	 */
	public NList subList(int from, int to) {
		NList l = new NList();
		for (Atom a : atoms.subList(from, to)) {
			l.add(a);
		}
		return l;
	}
	
	// returns a list backed by this list's atoms
	public NList subView(int from, int to) {
		return new NList(atoms.subList(from, to));
	}
}
