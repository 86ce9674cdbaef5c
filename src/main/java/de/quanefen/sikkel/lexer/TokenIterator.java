package de.quanefen.sikkel.lexer;

import java.util.List;

/**
 * Cursor over a token list. curr, peek and next go through List.get, so they throw past the end;
 * check hasNext first.
 */
public class TokenIterator {

	private List<IToken> tokens;
	private int index = 0;

	public TokenIterator(List<IToken> tokens) {
		this.tokens = tokens;
	}
	
	/** Is there a token available. */
	public boolean hasNext() {
		return index < tokens.size();
	}

	/** Get the current token without advancing. */
	public IToken curr() {
		return tokens.get(index);
	}

	/** Peek at the next token. */
	public IToken peek() {
		// Needs a token after the current one. The cursor does not move.
		return tokens.get(index + 1);
	}

	/** Advance the token stream. */
	public IToken next() {
		IToken token = tokens.get(index);
		index += 1;
		return token;
	}
}
