package de.quanefen.sikkel.lexer;

/**
 * Character and string tests shared by the lexer. They take CharSequence so both source buffers
 * and strings can be passed.
 */
public class BasicUtil {
	/** Find the index of a character inside a string. */
	static public int indexOf(CharSequence str, char ch) {
		return indexOf(str, ch, 0);
	}

	/** Find the index of a character inside a string starting from an offset. */
	static public int indexOf(CharSequence str, char ch, int offset) {
		// Returns -1 when the character is absent or the offset is at or past the end.
		for (int i = offset; i < str.length(); i++) {
			if (str.charAt(i) == ch)
				return i;
		}
		return -1;
	}
	/** Is a string a boolean value ("true" or "false") */
	static public boolean isBoolean(CharSequence str) {
		return str.equals("true") || str.equals("false");
	}

	/** Is the provided string empty. */
	static public boolean isEmpty(CharSequence str) {
		return str.length() == 0;
	}
	/** Is a string a floating point number. */
	static public boolean isFloat(CharSequence str) {
		// A float needs a period with at least one digit on each side and an optional leading
		// minus. For example, "-1.5" passes while "1." and ".5" fail.
		int periodIndex = indexOf(str, '.');
		if (periodIndex == -1)
			return false;
		
		int firstDigit = 0;
		if (str.charAt(firstDigit) == '-')
			firstDigit += 1;
		
		if ((0 <= firstDigit && firstDigit < periodIndex)
				&& (periodIndex < str.length() - 1))
		{
			for(int i = firstDigit; i < periodIndex; i++) {
				if(! isNumeric(str.charAt(i)))
					return false;
			}
			for (int i = periodIndex + 1; i < str.length(); i++) {
				if (!isNumeric(str.charAt(i)))
					return false;
			}
			return true;
		}
		return false;
	}

	/** Is a character a hexadecimal digit. */
	static public boolean isHex(char chr) {
		return isNumeric(chr) ||
			(('A' <= chr) && (chr <= 'F')) ||
			(('a' <= chr) && (chr <= 'f'));
	}

	/** Is a string a (positive) hexadecimal number. */
	static public boolean isHexNumber(CharSequence str) {
		// The shortest accepted form is "0x" plus one digit. Only a lowercase x prefix is
		// recognized, and no sign is allowed.
		if (str.length() < 3)
			return false;
		if (str.charAt(0) == '0' && str.charAt(1) == 'x') {
			for (int i = 2; i < str.length(); i++) {
				if (!isHex(str.charAt(i)))
					return false;
			}
			return true;
		}
		return false;
	}

	/** Is a string an integer number (positive or negative). */
	static public boolean isInteger(CharSequence str) {
		// A lone "-" is rejected. A minus followed only by digits is accepted.
		if (str.charAt(0) == '-') {
			if (str.length() == 1)
				return false;
			for (int i = 1; i < str.length(); i++) {
				if (!isNumeric(str.charAt(i)))
					return false;
			}
		} else {
			for (int i = 0; i < str.length(); i++) {
				if (!isNumeric(str.charAt(i)))
					return false;
			}
		}
		return true;
	}

	/** Is a string an integral number. */
	static public boolean isNumber(CharSequence str) {
		return isInteger(str) || isHexNumber(str);
	}
	
	/** Is a single character a numeric symbol. */
	static public boolean isNumeric(char chr) {
		return '0' <= chr && chr <= '9';
	}
	/** Is a string a string literal */
	static public boolean isString(CharSequence str, int startIndex) {
		// True only if a quote sits at startIndex and a later quote that no backslash escapes
		// closes it.
		if (str.charAt(startIndex) != '"')
			return false;
		for (int i = startIndex + 1; i < str.length(); i++) {
			if (str.charAt(i) == '\\')
				i++;
			else if (str.charAt(i) == '"')
				return true;
		}
		return false;
	}
	
	/** Is a character a white space symbol. */
	static public boolean isWhiteSpace(char chr) {
		return chr == ' ' || chr == '\t' || chr == '\n' || chr == '\r';
	}
	
	/** Get the boolean value of a boolean string. */
	static public boolean toBoolean(CharSequence str) {
		if(str.equals("true"))
			return true;
		if(str.equals("false"))
			return false;
		// Any other input ends the program. The return below only satisfies the method's return
		// type.
		assert(false);
		System.exit(1);
		return false;
	}

	/**
	 * Replaces \n, \t, \" and \\ with their characters. Any other escaped character is kept
	 * without its backslash, so \q becomes q. A trailing lone backslash is dropped.
	 */
	static public String unescape(CharSequence str) {
		StringBuilder buffer = new StringBuilder();
		boolean isEscaped = false;
		for (int i = 0; i < str.length(); i++) {
			char chr = str.charAt(i);
			if (isEscaped == false) {
				if (chr == '\\') {
					isEscaped = true;
				} else {
					buffer.append(chr);
				}
			} else {
				if (chr == 'n') {
					buffer.append('\n');
				} else if (chr == 't') {
					buffer.append('\t');
				} else if (chr == '"') {
					buffer.append('"');
				} else if (chr == '\\') {
					buffer.append('\\');
				} else {
					buffer.append(chr);
				}
				isEscaped = false;
			}
		}
		return buffer.toString();
	}
}
