/*
 * Builds the interpreter's table of core built-in names, mapping each operator or special-form
 * name to an NFunction that wraps an IBinding. Each binding's eval receives the interpreter and
 * the whole call list, whose element 0 is the operator itself, so arguments start at index 1 and
 * are evaluated only when the binding calls env.eval on them. The table is created lazily by
 * createBindings and kept in the static entries field, which both add overloads write into, so add
 * must only run after entries has been created. Arithmetic works on Java ints through Util.toInt,
 * and the comparisons chain pairwise over adjacent arguments.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NFunction;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.Nametable;

public class CoreBindings {
	/**
	 * Shared table, null until createBindings first runs; every later call returns this same
	 * instance, so entries put into it by callers stay visible to all users.
	 */
	public static Nametable entries = null;

	private static void add(String k, Atom v) {
		entries.put(k, v);
	}

	/**
	 * Wraps a Java binding in an NFunction so the interpreter can look it up and call it like any
	 * other function value.
	 */
	private static void add(String k, IBinding fn) {
		entries.put(k, new NFunction(fn));
	}

	/**
	 * The null guard makes the registration run once; with entries already set, the whole body is
	 * skipped and the existing table is returned unchanged.
	 */
	public static Nametable createBindings() {
		if (entries == null) {
			entries = new Nametable();

			add("+", new Add());
			add("-", new Sub());
			add("*", new Mul());
			add("/", new Div());

			add("=", new Equal());
			add(">", new GreaterThan());
			add(">=", new GreaterEqual());
			add("<", new LesserThan());
			add("<=", new LesserEqual());

			add("and", new And());
			add("or", new Or());
			add("xor", new Xor());
			add("not", new Not());

			add("mod", new Mod());

			add("boolean?", new IsBool());
			add("float?", new IsFloat());
			add("integer?", new IsInt());
			add("list?", new IsList());
			add("number?", new IsNumber());
			add("procedure?", new IsProcedure());
			add("string?", new IsString());
			add("symbol?", new IsSymbol());

			add("string->symbol", new Converter.StringToSymbol());
			add("symbol->string", new Converter.SymbolToString());

			add("integer->string", new Converter.IntegerToString());

			add("string->chars", new Converter.StringToCharacters());
			add("chars->string", new Converter.CharactersToString());

			add("list->string", new Converter.ListToString());
			add("string->list", new Converter.StringToList());

			// One NFunction instance is registered under both "quote" and "'", so the two names
			// resolve to the identical object.
			NFunction quote = new NFunction(new Quote());
			add("quote", quote);
			add("'", quote);

			add("eval", new Eval());

			add("define", new Define());
			add("set!", new SetMut());

			add("do", new Do());
			add("let", new Let());

			add("scope", new Scope());
			add("lambda", new Lambda());
			add("closure", new Closure());
			add("defun", new Defun());

			add("if", new If());
			add("cond", new Cond());
			add("case", new Case());
			add("match", new Match());

			add("repeat", new Repeat());
			add("until", new Until());
			add("while", new While());

			add("provide", new Provide());
			add("require", new Require());
			add("require-as", new RequireAs());
			add("require-from", new RequireFrom());

			add("assert", new Assert());

			add("exit", new Exit());
			add("print", new Println());
		}
		return entries;
	}

	/**
	 * Sums every argument as an int from left to right and needs at least one argument, so (+ 5)
	 * gives 5 and (+ 1 2 3) gives 6; the sum wraps on overflow, as Java int addition does.
	 */
	public static class Add implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			int res = 0;
			for (int i = 1; i < l.size(); ++i) {
				res += Util.toInt(env.eval(l.get(i)));
			}
			return new NInt(res);
		}

	}

	/**
	 * Needs at least two operands and evaluates them left to right, stopping at the first false
	 * one, so in (and true false x) the x is never evaluated.
	 */
	public static class And implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				if (!Util.toBool(env.eval(l.get(i)))) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * Takes exactly two operands; Java int division truncates toward zero, so (/ 7 2) gives 3 and
	 * (/ -7 2) gives -3, and a zero divisor throws ArithmeticException.
	 */
	public static class Div implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() == 3, l, "bad syntax");
			int res0 = Util.toInt(env.eval(l.get(1)));
			int res1 = Util.toInt(env.eval(l.get(2)));
			return new NInt(res0 / res1);
		}

	}

	/**
	 * Checks each adjacent pair with equals, so (= a b c) tests a against b and then b against c;
	 * each inner argument is evaluated once per pair it belongs to, which means twice for b.
	 */
	public static class Equal implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size() - 1; ++i) {
				Atom res0 = env.eval(l.get(i));
				Atom res1 = env.eval(l.get(i + 1));
				if (!res0.equals(res1)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * True only if compareTo is at least 0 for every adjacent pair: (>= 3 3 1) is true, while (>=
	 * 3 4 1) returns false after the first pair.
	 */
	public static class GreaterEqual implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size() - 1; ++i) {
				Atom res0 = env.eval(l.get(i));
				Atom res1 = env.eval(l.get(i + 1));
				int f = res0.compareTo(res1);
				if (!(f >= 0)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * Strict chained version: (> 3 2 1) is true, and (> 3 3 1) is false because the first pair
	 * compares equal.
	 */
	public static class GreaterThan implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size() - 1; ++i) {
				Atom res0 = env.eval(l.get(i));
				Atom res1 = env.eval(l.get(i + 1));
				int f = res0.compareTo(res1);
				if (!(f > 0)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * True only if every argument evaluates to a boolean; evaluation stops at the first argument
	 * that is not. The other type predicates below follow this shape and differ only in the Util
	 * check.
	 */
	public static class IsBool implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isBool(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsFloat implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isFloat(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsInt implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isInt(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsList implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isList(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsNumber implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isNumber(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsProcedure implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isProc(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsString implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isStr(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	public static class IsSymbol implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				Atom res = env.eval(l.get(i));
				if (!Util.isSym(res)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * Chained non-strict ascending test: (<= 1 1 2) is true, and (<= 2 1 3) fails at the first
	 * pair.
	 */
	public static class LesserEqual implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size() - 1; ++i) {
				Atom res0 = env.eval(l.get(i));
				Atom res1 = env.eval(l.get(i + 1));
				int f = res0.compareTo(res1);
				if (!(f <= 0)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * Chained strict ascending test: (< 1 2 3) is true, and (< 1 1 2) is false.
	 */
	public static class LesserThan implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size() - 1; ++i) {
				Atom res0 = env.eval(l.get(i));
				Atom res1 = env.eval(l.get(i + 1));
				int f = res0.compareTo(res1);
				if (!(f < 0)) {
					return NBool.FALSE;
				}
			}
			return NBool.TRUE;
		}

	}

	/**
	 * Java % takes the sign of the dividend, so (mod -7 3) gives -1 and (mod 7 -3) gives 1; a zero
	 * divisor throws ArithmeticException.
	 */
	public static class Mod implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() == 3, l, "bad syntax");
			int res0 = Util.toInt(env.eval(l.get(1)));
			int res1 = Util.toInt(env.eval(l.get(2)));
			return new NInt(res0 % res1);
		}

	}

	public static class Mul implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			// Needs at least two operands; it multiplies the first two, then folds in the rest, so
			// (* 2 3 4) gives 24.
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			int res = Util.toInt(env.eval(l.get(1))) * Util.toInt(env.eval(l.get(2)));
			for (int i = 3; i < l.size(); ++i) {
				res *= Util.toInt(env.eval(l.get(i)));
			}
			return new NInt(res);
		}

	}

	/**
	 * Takes exactly one operand and returns its negation through the shared NBool instances.
	 */
	public static class Not implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() == 2, l, "bad syntax");
			boolean f = !Util.toBool(env.eval(l.get(1)));
			return NBool.valueOf(f);
		}

	}

	/**
	 * Evaluates left to right and returns true at the first true operand, so any later operands
	 * are not evaluated.
	 */
	public static class Or implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			for (int i = 1; i < l.size(); ++i) {
				if (Util.toBool(env.eval(l.get(i)))) {
					return NBool.TRUE;
				}
			}
			return NBool.FALSE;
		}

	}

	/**
	 * With one operand it negates, so (- 5) gives -5; otherwise it subtracts each later operand
	 * from the first, so (- 10 3 2) gives 5.
	 */
	public static class Sub implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 2, l, "bad syntax");
			if (l.size() == 2) {
				int res = Util.toInt(env.eval(l.get(1)));
				return new NInt(-res);
			}
			int res = Util.toInt(env.eval(l.get(1))) - Util.toInt(env.eval(l.get(2)));
			for (int i = 3; i < l.size(); ++i) {
				res -= Util.toInt(env.eval(l.get(i)));
			}
			return new NInt(res);
		}

	}

	/**
	 * Compares every later operand with the first one and returns true as soon as one differs:
	 * (xor true true false) gives true, and (xor false false) gives false.
	 */
	public static class Xor implements IBinding {
		@Override
		public Atom eval(Interpreter env, NList l) {
			Err.AssertTrue(l.size() >= 3, l, "bad syntax");
			boolean a = Util.toBool(env.eval(l.get(1)));
			for (int i = 2; i < l.size(); ++i) {
				boolean b = Util.toBool(env.eval(l.get(i)));
				if (a != b) {
					return NBool.TRUE;
				}
			}
			return NBool.FALSE;
		}

	}

}
