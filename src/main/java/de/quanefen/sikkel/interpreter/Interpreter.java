/*
 * Evaluates atoms over a chain of scopes: builtin holds the core bindings, and global sits above
 * it at the bottom of the scope stack. Lists are evaluated as calls, symbols are resolved by
 * walking parent links from the top scope, and anything else evaluates to itself.
 */
package de.quanefen.sikkel.interpreter;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.binding.core.CoreBindings;

import java.util.LinkedList;
import java.util.List;

public class Interpreter {
	public Scope builtin = new Scope(null);
	public Scope global = new Scope(builtin);
	private LinkedList<Scope> scopeStack = new LinkedList<Scope>();

	public NList provide = null;
	public LinkedList<NList> debugCallStack = new LinkedList<NList>();

	public Interpreter() {
		scopeStack.push(global);

		builtin.nt.putAll(CoreBindings.createBindings());
	}

	public Atom eval(Atom atom) {
		// An atom with its eval flag cleared is returned without evaluation.
		if (!atom.eval)
			return atom;

		if (atom instanceof NList)
			return evalFunction((NList) atom);

		if (atom instanceof NSymbol)
			return lookup((NSymbol) atom);

		return atom;
	}

	public Atom evalFunction(NList list) {
		Err.AssertTrue(!list.isEmpty(), list, "cannot evaluate empty list");

		NFunction function;
		Atom head = null;
		
		// A symbol head is looked up directly, so it resolves even when its eval flag is cleared.
		if (list.get(0) instanceof NSymbol) {
			head = lookup((NSymbol) list.get(0));
		} else {
			head = eval(list.get(0));
		}
		Err.AssertTrue(head != null, head, "not a function");
		Err.AssertTrue(head instanceof NFunction, head, "not a function");
		function = (NFunction)head;

		// A native binding gets the whole call list and does its own argument handling.
		if (function.bind != null) {
			return function.bind.eval(this, list);
		}

		int argc = list.size() - 1;
		// A user function holds its parameter list at index 0 and its body after it; the call (f 1
		// 2) needs exactly two parameters.
		NList argv = (NList) function.get(0);

		Err.AssertTrue(argv.size() == argc, list, "arguments don't match function definition");

		// The parent is the function's own scope, not the caller's, so lookups in the body follow
		// the scope where the function was defined.
		Scope scope = new Scope(function.scope);
		Nametable nt = scope.nt;

		String name;
		Atom val;
		for (int i = 0; i < argv.size(); i++) {
			name = Util.toStr((NSymbol) argv.get(i));
			val = list.get(i + 1);

			// With evalArgs false, the raw argument expressions are bound instead.
			if (function.evalArgs) {
				val = eval(val);
			}
			assert val != null;

			nt.put(name, val);
		}

		// Both stacks are pushed around the body, and the value of the last body expression is the
		// result.
		scopeStack.push(scope);
		debugCallStack.push(list);
		Atom ret = null;
		for (int i = 1; i < function.size(); i++) {
			ret = eval(function.get(i));
		}
		debugCallStack.pop();
		scopeStack.pop();

		return ret;
	}

	public Atom evalStatements(List<Atom> statements) {
		Atom lastReturn = null;

		for (Atom a : statements) {
			lastReturn = eval(a);
		}

		return lastReturn;
	}

	/**
	 * Like lookup, but returns the table holding the name rather than the value.
	 */
	public Nametable findNT(NSymbol id) {
		Scope s = scopeStack.peek();
		while (s != null) {
			if (s.nt.containsKey(id.name)) {
				return s.nt;
			}

			s = s.parent;
		}

		Err.Error(id, "undefined");
		return null;
	}

	public Atom lookup(NSymbol id) {
		Scope s = scopeStack.peek();
		while (s != null) {
			if (s.nt.containsKey(id.name)) {
				return s.nt.get(id.name);
			}

			s = s.parent;
		}

		Err.Error(id, "undefined");
		return null;
	}

	public Nametable peekNT() {
		return scopeStack.peek().nt;
	}

	public Scope peekScope() {
		return scopeStack.peek();
	}

	public void popNT() {
		scopeStack.pop();
	}

	/**
	 * Wraps the table in a scope chained to the current top; pair each call with popNT.
	 */
	public void pushNT(Nametable nt) {
		scopeStack.push(new Scope(nt, scopeStack.peek()));
	}
}
