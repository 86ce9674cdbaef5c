/*
 * Base token with an int type code and mutable position info; equality compares type codes only,
 * so tokens of one type are equal.
 */
package de.quanefen.sikkel.lexer;

public class TToken implements IToken {
	public TokenInfo info = new TokenInfo();
	public final int type;

	public TToken(TToken t) {
		this.type = t.type;
	}

	public TToken(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
        return "TToken: " + type;
	}

	@Override
	public TokenInfo info() {
		return this.info;
	}

	public TToken info(int index) {
		assert(info != null);
		info.index = index;
		return this;
	}


	@Override
	public int type() {
		return this.type;
	}

	@Override
	public IToken copy() {
		// The copy keeps only the type; its TokenInfo starts fresh, without index or path.
		return new TToken(this);
	}


	@Override
	public boolean equals(Object o) {
		if (!(o instanceof IToken))
			return false;
		return this.type == ((IToken)o).type();
	}
}
