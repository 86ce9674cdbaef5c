/*
 * Reports errors against source positions. It rereads the source file named by a TokenInfo, turns
 * the stored character index into a 1-based line and column, and prints the path, the message, the
 * offending line and a caret under the column. Error and AssertTrue print such a report and end
 * the process. printCallstack prints one report line for each entry of the interpreter's debug
 * call stack.
 */
package de.quanefen.sikkel;

import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.Interpreter;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.lexer.TokenInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public class Err {

	/**
	 * Does nothing when the condition holds; otherwise it reports the message at the atom's source
	 * position and exits.
	 */
	public static void AssertTrue(boolean cond, Atom atom, String msg) {
		if (cond)
			return;
		assert (atom.info() != null) : "Token has no info: " + atom;
		Error(atom.info(), msg);
	}

	public static void Error(Atom atom, String msg) {
		Error(atom.info(), msg);
	}

	public static void Error(TokenInfo info, String msg) {
		printError(info, msg);
		// Always exits with status 1, so callers never run past a reported error and see it failed.
		System.exit(1);
	}

	private static String getString(File file, CharBuffer data, int atIndex, String message) {
		StringBuilder error = new StringBuilder();

		int lineOffset = 0;
		int lineNumber = 0;
		int columnNumber = 0;

		for (int i = 0; i < data.length(); i++) {
			if (i == atIndex) {
				break;
			} else if (data.charAt(i) == '\n') {
				lineNumber++;
				columnNumber = 0;
				lineOffset = i + 1;
			} else {
				columnNumber++;
			}
		}

		error.append(file.getAbsolutePath());
		error.append(":");
		error.append(lineNumber+1);
		error.append(":");
		error.append(columnNumber+1);
		error.append(": ");
		error.append(message);
		error.append("\n");

		// Extends lineOffset to the next newline or the buffer end, so the whole offending line is
		// echoed.
		int lineStart = lineOffset;
		while (lineOffset < data.length() && data.charAt(lineOffset) != '\n') {
			lineOffset++;
		}

		error.append(data.subSequence(lineStart, lineOffset));
		error.append("\n");

		// Tabs are copied as tabs so the caret lines up under the echoed line however tabs are
		// rendered.
		for (int i = lineStart; i < atIndex; i++) {
			if (data.charAt(i) == '\t') {
				error.append("\t");
			} else {
				error.append(" ");
			}
		}
		error.append("^");

		return error.toString();
	}

	public static final String BAD_SYNTAX = "bad syntax";
	public static final String NOT_BOOL = "not a boolean";
	public static final String NOT_INTEGER = "not an integer";
	public static final String NOT_LIST = "not a list";
	public static final String NOT_PROCEDURE = "not a procedure";
	public static final String NOT_STRING = "not a string";
	public static final String NOT_SYMBOL = "not a symbol";
	public static final String UNDEFINED = "undefined";
	public static final String ALREADY_DEFINED = "already defined";
	public static final String NOT_PROVIDED = "not provided";

	public static void printCallstack(Interpreter interpreter) {
		List<TokenInfo> infos = new ArrayList<>();
		for (NList callstackItem : interpreter.debugCallStack) {
			assert (callstackItem.info != null);
			infos.add(callstackItem.info);
		}
		printTokenInfos(infos);
	}

	public static void printError(TokenInfo info, String message) {
		try {
			assert (info != null);
			File file = new File(info.filepath);
			CharBuffer data = readFile(file);
			System.out.println(getString(file, data, info.index, message));
		}  catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void printTokenInfos(List<TokenInfo> infos) {
		String lastFile = null;
		File file = null;
		CharBuffer data = null;
		try {
			for (TokenInfo info : infos) {
				// Rereads a file only when its path differs from the previous entry, so
				// consecutive entries from one file share a buffer.
				if (lastFile == null || !lastFile.equals(info.filepath)) {
					file = new File(info.filepath);
					data = readFile(file);
					lastFile = info.filepath;
				}
				System.out.println(getString(file, data, info.index, ""));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads until read returns 0 or -1. The flip then limits the buffer to the characters actually
	 * read, so length and charAt cover only file content.
	 */
	private static CharBuffer readFile(File file) throws IOException {
		assert(file.length() <= 1000000);
		CharBuffer data = CharBuffer.allocate((int) file.length());
		try (FileReader fr = new FileReader(file)) {
			while (fr.read(data) > 0);
		}
		data.flip();
		return data;
	}

}
