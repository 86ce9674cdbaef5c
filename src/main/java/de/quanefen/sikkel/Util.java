/*
 * Static helpers over interpreter atoms: type tests, unchecked casts to Java values, and two
 * renderers. exportString quotes strings so its output reads like source, while printString emits
 * raw string text and tags functions.
 */
package de.quanefen.sikkel;

import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NFloat;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;
import de.quanefen.sikkel.interpreter.NSymbol;

public class Util {

	/**
	 * Recurses into lists with single spaces between elements, so a list of symbol a, integer 1
	 * and string x becomes (a 1 "x"). Anything else falls back to toString.
	 */
	public static String exportString(Atom atom) {
		if (atom instanceof NSymbol) {
			return ((NSymbol) atom).name;
		} else if (atom instanceof NInt) {
			return String.valueOf(((NInt) atom).value);
		} else if (atom instanceof NFloat) {
			return String.valueOf(((NFloat) atom).value);
		} else if (atom instanceof NBool) {
			return String.valueOf(((NBool) atom).value);
		} else if (atom instanceof NString) {
			return "\"" + ((NString) atom).value + "\"";
		} else if (atom instanceof NList) {
			StringBuilder sb = new StringBuilder();
			NList nList = (NList) atom;
			sb.append("(");
			for (int i = 0; i < nList.size(); i++) {
				if (i > 0)
					sb.append(" ");
				sb.append(exportString(nList.get(i)));
			}
			sb.append(")");
			return sb.toString();
		} else {
			return atom.toString();
		}
	}

	public static boolean isBool(Atom atom) {
		return (atom instanceof NBool);
	}

	/**
	 * Casts without a check, so a non-list throws ClassCastException. The to* helpers below behave
	 * the same for their own types.
	 */
	public static boolean isEmpty(Atom atom) {
		return ((NList) atom).isEmpty();
	}

	public static boolean isFloat(Atom atom) {
		return (atom instanceof NFloat);
	}

	public static boolean isInt(Atom atom) {
		return (atom instanceof NInt);
	}

	public static boolean isList(Atom atom) {
		return (atom instanceof NList);
	}

	public static boolean isNumber(Atom atom) {
		return (isInt(atom) || isFloat(atom));
	}

	public static boolean isProc(Atom atom) {
		return (atom instanceof NFunction);
	}

	public static boolean isStr(Atom atom) {
		return (atom instanceof NString);
	}

	public static boolean isSym(Atom atom) {
		return (atom instanceof NSymbol);
	}

	/**
	 * Returns null for anything other than a symbol or string.
	 */
	public static String printDebugString(Atom atom) {
		if (isSym(atom)) {
			return ((NSymbol) atom).name + " (sym)";
		} else if (isStr(atom)) {
			return "\"" + ((NString) atom).value + "\" (str)";
		}
		return null;
	}

	/**
	 * Works like exportString, but string contents are written without quotes, so the list above
	 * prints as (a 1 x).
	 */
	public static String printString(Atom atom) {
		if (atom instanceof NSymbol) {
			return ((NSymbol) atom).name;
		} else if (atom instanceof NInt) {
			return String.valueOf(((NInt) atom).value);
		} else if (atom instanceof NFloat) {
			return String.valueOf(((NFloat) atom).value);
		} else if (atom instanceof NBool) {
			return String.valueOf(((NBool) atom).value);
		} else if (atom instanceof NString) {
			return ((NString) atom).value;
		} else if (atom instanceof NList) {
			StringBuilder sb = new StringBuilder();
			NList nList = (NList) atom;
			sb.append("(");

			// An NFunction reaches this branch as a list. The tag is written before its first
			// element with no space, giving (<proc>(x) body), or <proc-builtin> when it has a
			// bind.
			if(atom instanceof NFunction) {
				NFunction proc = (NFunction)atom;
				sb.append( (proc.bind != null) ? "<proc-builtin>" : "<proc>" );
			}

			for (int i = 0; i < nList.size(); i++) {
				if (i > 0)
					sb.append(" ");
				sb.append(printString(nList.get(i)));
			}
			sb.append(")");
			return sb.toString();
		} else {
			return atom.toString();
		}
	}

	/**
	 * Sets the flag only on the list's direct elements; elements of nested lists are left
	 * unchanged.
	 */
	public static void setEval(NList v, boolean bool) {
		for (Atom a : v.atoms) {
			a.eval = bool;
		}
	}

	public static boolean toBool(Atom atom) {
		return ((NBool) atom).value;
	}

	public static int toInt(Atom atom) {
		return ((NInt) atom).value;
	}

	public static String toStr(Atom atom) {
		return ((NString) atom).value;
	}

	public static String toStr(NBool atom) {
		return String.valueOf(atom.value);
	}

	public static String toStr(NInt atom) {
		return String.valueOf(atom.value);
	}

	public static String toStr(NString atom) {
		return atom.value;
	}

	public static String toStr(NSymbol atom) {
		return atom.name;
	}

}
