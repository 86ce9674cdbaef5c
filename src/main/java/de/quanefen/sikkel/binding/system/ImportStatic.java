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

/**
 * Binds public static methods of a Java class into the current name table under their bare method
 * names. The symbol argument names a class path, a dot and a method name; eval splits it at the
 * last dot, loads the class, and importClassMethod binds either all public static methods, for the
 * name *, or the first one with the given name.
 */
public class ImportStatic implements IBinding {

	public static class MethodNotFoundException extends ReflectiveOperationException {
		private static final long serialVersionUID = -5085245130029297410L;
	}
	
	/**
	 * With *, every public static method declared by cls is bound and overloads overwrite each
	 * other, so the last one scanned keeps the name. Otherwise only the first public static method
	 * with that name is bound before returning; if none matches, nothing is bound and no error is
	 * raised.
	 */
	private static void importClassMethod(Interpreter interpreter, Class<?> cls, String methodName) {

		if(methodName.equals("*")) {
			Method[] curMethods = cls.getDeclaredMethods();
			boolean isImported = false;
			
			// scan method set for (public) static functions
			for (Method curMethod : curMethods) {
				int mod = curMethod.getModifiers();
				if(Modifier.isStatic(mod) && Modifier.isPublic(mod)) {
					//found fitting method, bind to current nametable
					
					String name = curMethod.getName();
					NFunction bridgeFunc = new NFunction();
					bridgeFunc.bind = new BridgeBinding(cls, curMethod); 

					interpreter.peekNT().put(name, bridgeFunc);
					isImported = true;
				}
			}
			
			if(isImported)
				return;
		}
		else {
			// get method from class
			Method[] curMethods = cls.getDeclaredMethods();
	
			// scan method set for (public) static functions
			for (Method curMethod : curMethods) {
				int mod = curMethod.getModifiers();
				if(Modifier.isStatic(mod) && Modifier.isPublic(mod)) {
					
					if(curMethod.getName().equals(methodName)) {
						//found fitting method, bind to current nametable
						
						String name = curMethod.getName();
						NFunction bridgeFunc = new NFunction();
						bridgeFunc.bind = new BridgeBinding(cls, curMethod); 
	
						interpreter.peekNT().put(name, bridgeFunc);
						
						return;
					}
				}
			}
		}
	}
	
	@Override
	public Atom eval(Interpreter interpreter, NList node) {

		// get meta data from node
		String curClassName = Util.toStr((NSymbol) node.get(1));

		// Splitting at the last dot turns java.lang.Math.abs into class path java.lang.Math and
		// method abs, and java.lang.Math.* into method *.
		int pos = curClassName.lastIndexOf('.');
		// A symbol without a dot has no class part and is rejected.
		Err.AssertTrue(pos != -1, node.get(1), Err.BAD_SYNTAX);
		String curClassPath = curClassName.substring(0, pos);
		String curClassMethodName = curClassName.substring(pos+1, curClassName.length());
		
		Class<?> curClass = JavaClassLoader.getClass(curClassPath);
		Err.AssertTrue(curClass != null, node.get(1), "class not found");
		
		importClassMethod(interpreter, curClass, curClassMethodName);
		
		return null;
	}
}
