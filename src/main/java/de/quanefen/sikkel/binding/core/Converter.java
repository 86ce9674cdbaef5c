/*
 * Groups bindings that each evaluate their single argument and convert it between strings,
 * character-code lists, integers, symbols and parsed source. Arguments are cast without type
 * checks, so a wrong type throws ClassCastException.
 */
package de.quanefen.sikkel.binding.core;

import de.quanefen.sikkel.IBinding;
import de.quanefen.sikkel.Util;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.lexer.Lexer;
import de.quanefen.sikkel.lexer.TokenIterator;
import de.quanefen.sikkel.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class Converter {

	public static class CharactersToString implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			NList args = (NList) i.eval(in.get(1));
			StringBuilder string = new StringBuilder();
			for (Atom elem : args.atoms) {
				// Each integer is narrowed to a char, so 65 becomes "A" and only the low 16 bits
				// survive.
				string.append((char) Util.toInt(elem));
			}
			return new NString(string.toString());
		}

	}

	public static class IntegerToString implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			String string = Util.toStr((NInt) i.eval(in.get(1)));
			return new NString(string);
		}

	}

	public static class ListToString implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			Atom atom = i.eval(in.get(1));
			// Uses exportString, so string elements keep their quotes, as they would in source
			// text.
			String string = Util.exportString(atom);
			return new NString(string);
		}

	}

	public static class StringToCharacters implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			String value = Util.toStr((NString) i.eval(in.get(1)));
			NList args = new NList();
			// Adds one integer per UTF-16 code unit, so a character outside the basic plane yields
			// two.
			for (int n = 0; n < value.length(); n++) {
				char c = value.charAt(n);
				args.add(new NInt((int) c));
			}
			return args;
		}

	}

	public static class StringToList implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			String value = Util.toStr((NString) i.eval(in.get(1)));

			ArrayList tokens = new ArrayList<>();
			// Runs the full lexer and parser on the text.
			Lexer.parse(value, tokens);

			Parser parser = new Parser();
			TokenIterator tokenIterator = new TokenIterator(tokens);
			List<Atom> evaled = parser.parse(tokenIterator);

			// No statements gives an empty list, and one statement is returned as is, so "(1 2)"
			// and "1 2" both produce the list (1 2). More statements are wrapped in a new list.
			switch (evaled.size()) {
				case 0: {
					return NList.empty();
				}
				case 1: {
					return evaled.get(0);
				}
			}

			NList nl = new NList(evaled.size());
			for (Atom a : evaled) {
				nl.add(a);
			}

			return nl;
		}

	}

	public static class StringToSymbol implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			String string = Util.toStr((NString) i.eval(in.get(1)));
			return new NSymbol(string);
		}

	}

	public static class SymbolToString implements IBinding {

		@Override
		public Atom eval(Interpreter i, NList in) {
			String string = Util.toStr((NSymbol) i.eval(in.get(1)));
			return new NString(string);
		}

	}

}
