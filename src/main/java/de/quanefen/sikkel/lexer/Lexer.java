/*
 * Turns source text into a flat token list in one left-to-right pass, each token tagged with its
 * start offset. The file form reads the whole file, lexes the text, then sets the absolute path on
 * the tokens.
 */
package de.quanefen.sikkel.lexer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.CharBuffer;
import java.util.List;

public class Lexer {


	public static void parse(File path, List<IToken> tokens) {
		try {
			assert(path.length() <= 1000000);
			CharBuffer src = CharBuffer.allocate((int) path.length());
			try (FileReader reader = new FileReader(path)) {
				// A read may stop short, so reading goes on until the buffer is full or the file ends.
				while (reader.read(src) > 0);
			}
			// flip limits the buffer to the characters actually read and rewinds it to zero.
			src.flip();
			
			Lexer.parse(src, tokens);

			// Update the filepaths
			for (IToken token : tokens) {
				// Covers every token in the list, including any the caller added before this call.
				token.info().filepath = path.getAbsolutePath();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	/**
	 * Picks the token kind from the current character; anything not matched earlier is read up to
	 * a parenthesis or whitespace as a symbol or boolean.
	 */
	public static void parse(CharSequence src, List<IToken> tokens) {
		int pos = 0;
		while (pos < src.length()) {
			char curr = src.charAt(pos);

			if (BasicUtil.isWhiteSpace(curr)) {
				pos += 1;
			}
			else if (curr == ';') {
				// Ignore comments
				while (pos < src.length()) {
					// pos also steps past the newline, so lexing resumes on the next line.
					if (src.charAt(pos++) == '\n')
						break;
				}
			}
			else if (curr == '(') {
				tokens.add(new TToken(TokenType.LParen).info(pos));
				pos += 1;
			}
			else if (curr == ')') {
				tokens.add(new TToken(TokenType.RParen).info(pos));
				pos += 1;
			}
			else if (BasicUtil.isNumeric(curr) || (curr == '-' && pos + 1 < src.length()
					&& BasicUtil.isNumeric(src.charAt(pos + 1)))) {
				// A digit, or a minus right before one, starts a number, so "-1" is an Int while
				// "-" and "-x" stay symbols.
				CharSequence value = LexerUtil.parseNumber(src, pos);
				TToken token = null;
				if (LexerUtil.isInteger(value)) {
					int intValue = Integer.parseInt(value.toString());
					token = new TInt(intValue);
				}
				else if (LexerUtil.isFloat(value)) {
					double dblValue = Double.parseDouble(value.toString());
					token = new TFloat(dblValue);
				}
				assert (token != null);
				tokens.add(token.info(pos));

				// Skips the raw number text, e.g. four characters for "-1.5".
				pos += value.length();
			}
			else if (BasicUtil.isString(src, pos)) {
				String value = LexerUtil.parseString(src, pos).toString();
                tokens.add(new TString(value).info(pos));
				// The extra two are the quotes; value keeps its backslash escapes, so its length
				// matches the source.
				pos += value.length() + 2;
			}
			else {
				// Else it is a symbol
				String symbol = LexerUtil.parseSymbol(src, pos).toString();
				TToken token = null;
				if (LexerUtil.isBoolean(symbol)) {
					boolean boolValue = Boolean.parseBoolean(symbol);
					token = new TBool(boolValue);
				}
				else {
					token = new TSymbol(symbol);
				}
				tokens.add(token.info(pos));
				pos += symbol.length();
			}
		}
	}
}
