/*
 * Runs a script. The first argument is the script to run, and each later "-I dir" pair adds a
 * directory to both the module loader and the Java class loader. The script is then lexed into
 * tokens, parsed into statements and evaluated, and a non-null result is printed in export form.
 */
package de.quanefen.sikkel;

import de.quanefen.sikkel.binding.system.MainArgs;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.lexer.Lexer;
import de.quanefen.sikkel.lexer.TokenIterator;
import de.quanefen.sikkel.parser.Parser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Main {

	public static void main(String[] args) {
		MainArgs.set(args);

		// Starts at 1 because args[0] is the script; ++i consumes the directory after "-I".
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("-I")) {
				File dir = new File(args[++i]);
				assert(dir.exists() && dir.isDirectory());
				Context.getModuleLoader().addInclude(dir);
				JavaClassLoader.addInclude(dir);
			}
		}

		File file = new File(args[0]);
		assert(file.exists());

		// Lexing
		ArrayList tokens = new ArrayList<>();
		Lexer.parse(file, tokens);

		// Parsing
		Parser parser = new Parser();
		TokenIterator tokenIterator = new TokenIterator(tokens);
		List<Atom> statements = parser.parse(tokenIterator);

		// Interpreting
		Interpreter i = new Interpreter();
		Atom result = i.evalStatements(statements);

		if (result != null) {
			System.out.println(Util.exportString(result));
		}
	}

}
