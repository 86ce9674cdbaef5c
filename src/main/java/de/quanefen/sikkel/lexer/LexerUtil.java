package de.quanefen.sikkel.lexer;

public class LexerUtil extends BasicUtil {
	/** Get the numeric sub-string starting from an offset. */
	static public CharSequence parseNumber(CharSequence str, int offset) {
		int first = offset;
		int last = first;
		if (str.charAt(last) == '-')
			last += 1;
		while (last < str.length() && isNumeric(str.charAt(last))) {
			last += 1;
		}

		if (last < str.length() && str.charAt(last) == '.') {
			last += 1;
			while (last < str.length() && isNumeric(str.charAt(last))) {
				last += 1;
			}
		}
		return str.subSequence(first, last);
	}

	/**
	 * Returns the text between the opening quote at offset and the first unescaped closing quote,
	 * with escapes left as written.
	 */
	static public CharSequence parseString(CharSequence str, int offset) {
		int first = offset;
		int last = first + 1;
		while (last < str.length()) {
			// A backslash escapes the character after it, so the quote in \" is skipped and the one
			// after \\ closes the string.
			if (str.charAt(last) == '\\')
				last += 1;
			else if (str.charAt(last) == '"')
				break;
			last += 1;
		}
		return str.subSequence(first + 1, last);
	}

	static public CharSequence parseSymbol(CharSequence str, int offset) {
		// Read until a parenthesis or white space
		int first = offset;
		// Starts one past offset, so the first character is always taken into the symbol.
		int last = first + 1;
		while (last < str.length()) {
			char chr = str.charAt(last);
			if (chr == '(' || chr == ')' || isWhiteSpace(chr))
				break;
			last += 1;
		}
		return str.subSequence(first, last);
	}
}
