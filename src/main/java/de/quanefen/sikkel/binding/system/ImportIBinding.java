/*
 * Loads a named class that implements IBinding, builds it with its public no-argument constructor
 * and returns it wrapped in an NFunction, so scripts can add bindings at run time. Results go into
 * a static cache keyed by class name, so a later import of the same name returns the same
 * NFunction without loading or constructing again.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.JavaClassLoader;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

import java.util.HashMap;

public class ImportIBinding implements IBinding {
	/**
	 * Static, so it is shared by every interpreter in the JVM; this class only ever adds entries.
	 */
	public static HashMap<String, NFunction> cache = new HashMap<>();
	
	@Override
	public Atom eval(Interpreter interpreter, NList node) {
		
		Err.AssertTrue(node.size() == 2, node, "bad syntax");
		
		// get class name from node
		Atom o = node.get(1);
		Err.AssertTrue(Util.isSym(o), node.get(1), "not a symbol");
		String curClassName = Util.toStr((NSymbol) o);
		
		// A hit returns before the class is resolved, so a cached name never reaches
		// JavaClassLoader again.
		if(cache.containsKey(curClassName)) {
			return cache.get(curClassName);
		}
		
		// fetch class object
		Class<?> curClass = JavaClassLoader.getClass(curClassName);
		Err.AssertTrue(curClass != null, o, "class not found");
		
		// construct IBinding instance
		try {
			// getConstructor needs a public no-argument constructor; a missing or throwing
			// constructor, or a class that is not an IBinding, all end in the catch below.
			IBinding curBinding = (IBinding) curClass.getConstructor().newInstance();
			
			// create function and add to cache
			NFunction fn = new NFunction(curBinding);
			// Only successful constructions are cached, so a failed import is retried in full on
			// the next call.
			cache.put(curClassName, fn);
			
			return fn;
		}
		catch(Exception ex) {
			Err.Error(o, "could not construct IBinding");
			return null;
		}
	}
}
