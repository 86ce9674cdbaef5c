/*
 * Exposes a static Java method to the interpreter as a callable binding. eval evaluates the
 * argument expressions, unpacks atoms into Java values, invokes the method reflectively and packs
 * the result back into an atom. When the class carries @Internal, packing is off, so the method
 * gets and returns atoms directly.
 */
package de.quanefen.sikkel.bridge;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;
import de.quanefen.sikkel.interpreter.NSymbol;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BridgeBinding implements IBinding {
	public Method method;
	public Class<?> cls;

	public BridgeBinding(Class<?> cls, Method method) {
		this.cls = cls;
		this.method = method;

		Annotation[] annotations = cls.getAnnotations();
		for (Annotation a : annotations) {
			if (a.annotationType().equals(Internal.class))
				packing = false;
		}
	}

	public boolean packing = true;

	/**
	 * Evaluates each element after the head, in order; for (f a b) the list has size 3 and yields
	 * two evaluated atoms.
	 */
	private Object[] argsToObjects(Interpreter interpreter, NList list) {
		Object[] args = new Object[list.size() - 1];
		for (int i = 0; i < list.size() - 1; i++) {
			Atom a = interpreter.eval(list.get(i + 1));
			args[i] = a;
		}

		return args;
	}

	@Override
	public Atom eval(Interpreter interpreter, NList f) {
		int nArgs = f.size() - 1;

		// Reflection accepts a null argument array for a method with no parameters.
		if (nArgs == 0) {
			// zero args
			return (Atom) pack(execMethod(method, null, null));
		} else {
			// with args
			assert method.getParameterCount() == nArgs : "number of args not matching";

			Object[] args = argsToObjects(interpreter, f);
			Class<?>[] parameterTypes = method.getParameterTypes();
			// the type check does not reject any argument
			int i;

			for (i = 0; i < parameterTypes.length; i++) {
				if (args[i] == null)
					continue;

				if (!parameterTypes[i].equals(unpack(f.get(i + 1)).getClass()))
					continue;
			}

			// After the loop, i always equals the parameter count, so the method runs only when
			// that count matches the argument count; otherwise eval returns null.
			if (i == args.length) {
				Object ret = execMethod(method, null, unpack(args));

				return (Atom) pack(ret);
			} else
				return null;
		}
	}

	/**
	 * Invokes with a null receiver, so only static methods work. Access and argument errors are
	 * printed and give null; an exception thrown by the method itself is printed and ends the
	 * process with status 1.
	 */
	private Object execMethod(Method m, Object obj, Object[] args) {
		try {
			return m.invoke(null, args);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.getTargetException().printStackTrace();
			System.exit(1);
		}

		return null;
	}

	/**
	 * Atoms pass through unchanged. Boolean maps to the shared NBool, Integer to NInt and String
	 * to NString, so pack(7) gives NInt 7; anything else, such as a Long, is wrapped in
	 * NBridgeObject.
	 */
	public Object pack(Object obj) {
		if (!packing) {
			return obj;
		}

		if (obj == null) {
			return null;
		}

		if (obj instanceof NBool) {
			return obj;
		}

		if (obj instanceof NInt) {
			return obj;
		}

		if (obj instanceof NString) {
			return obj;
		}

		if (obj instanceof NSymbol) {
			return obj;
		}

		if (obj instanceof NList) {
			return obj;
		}

		if (obj instanceof Boolean) {
			return NBool.valueOf((Boolean) obj);
		}

		if (obj instanceof Integer) {
			return new NInt((Integer) obj);
		}

		if (obj instanceof String) {
			return new NString((String) obj);
		}

		return new NBridgeObject(obj);
	}

	public Object unpack(Object obj) {
		return unpack(obj, false);
	}

	/**
	 * Reverses pack for NBool, NInt, NString and NBridgeObject; symbols, lists and other atoms
	 * come back unchanged. force converts even when packing is off.
	 */
	public Object unpack(Object obj, boolean force) {
		if (!packing && !force) {
			return obj;
		}

		if (obj instanceof NBool) {
			return ((NBool) obj).value;
		}

		if (obj instanceof NInt) {
			return ((NInt) obj).value;
		}

		if (obj instanceof NString) {
			return ((NString) obj).value;
		}

		if (obj instanceof NBridgeObject) {
			return ((NBridgeObject) obj).jobj;
		}

		return obj;
	}

	/**
	 * Fills a new array by unpacking each element without force; an empty array is returned as is.
	 */
	public Object[] unpack(Object[] obj) {
		if (!packing)
			return obj;

		if (obj.length == 0)
			return obj;

		Object[] ret = new Object[obj.length];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = unpack(obj[i]);
		}

		return ret;
	}
}
