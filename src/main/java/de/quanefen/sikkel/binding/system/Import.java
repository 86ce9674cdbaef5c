/*
 * Binds every public static method that a named Java class declares into the interpreter's current
 * name table, each under the class's simple name, a dot and the method name. eval resolves the
 * class from its symbol argument and passes it to importClass, which wraps each fitting method in
 * a BridgeBinding held by an NFunction.
 */
package de.quanefen.sikkel.binding.system;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.JavaClassLoader;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.bridge.BridgeBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NSymbol;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Import implements IBinding {
	
	/**
	 * Only methods declared by cls itself are scanned, not inherited ones; overloads get the same
	 * key, so the one scanned last replaces the others, and getDeclaredMethods returns methods in
	 * no particular order.
	 */
	private static boolean importClass(Interpreter interpreter, Class<?> cls) {

		Method[] curMethods = cls.getDeclaredMethods();

		// scan method set for (public) static functions
		for (Method curMethod : curMethods) {
			int mod = curMethod.getModifiers();
			if(Modifier.isStatic(mod) && Modifier.isPublic(mod)) {
				//found fitting method, bind to current nametable

				String name = cls.getSimpleName() + "." + curMethod.getName();
				NFunction bridgeFunc = new NFunction();
				bridgeFunc.bind = new BridgeBinding(cls, curMethod); 

				// peekNT gives the table that receives the binding, so the names live wherever
				// that table is visible.
				interpreter.peekNT().put(name, bridgeFunc);
			}
		}

		return true;
	}
	
	@Override
	public Atom eval(Interpreter interpreter, NList node) {

		// get class name from node
		String curClassName = Util.toStr((NSymbol) node.get(1));
		Class<?> curClass = JavaClassLoader.getClass(curClassName);

		Err.AssertTrue(curClass != null, node.get(1), "class not found");

		importClass(interpreter, curClass);
		
		// The result is the change to the name table, not a value.
		return null;
	}
}
