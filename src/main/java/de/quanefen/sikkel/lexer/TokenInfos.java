/*
 * A list of token positions, built from bare offsets, whose file path can be set on all entries at
 * once.
 */
package de.quanefen.sikkel.lexer;

import java.util.ArrayList;

public class TokenInfos extends ArrayList<TokenInfo> {

	private static final long serialVersionUID = -6272970971920140882L;

	public void add(int index) {
		TokenInfo info = new TokenInfo();
		info.index = index;
		this.add(info);
	}

	/** Set the file path of all tokens. */
	public void setFilepath(String filepath) {
		for (TokenInfo info : this)
			info.filepath = filepath;
	}
}
