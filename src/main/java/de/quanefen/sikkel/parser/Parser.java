/*
 * Turns a token stream into a list of syntax atoms, one per top-level expression. parse loops
 * while tokens remain, calling parseAtom, which turns a single literal or symbol token into the
 * matching atom carrying the token's position info, or hands a left parenthesis to parseList. The
 * two methods call each other for nested lists, and each leaves the shared iterator just past what
 * it consumed. Errors are reported through Err.Error.
 */
package de.quanefen.sikkel.parser;

import de.quanefen.sikkel.Err;
import de.quanefen.sikkel.interpreter.Atom;
import de.quanefen.sikkel.interpreter.NBool;
import de.quanefen.sikkel.interpreter.NFloat;
import de.quanefen.sikkel.interpreter.NInt;
import de.quanefen.sikkel.interpreter.NList;
import de.quanefen.sikkel.interpreter.NString;
import de.quanefen.sikkel.interpreter.NSymbol;
import de.quanefen.sikkel.lexer.BasicUtil;
import de.quanefen.sikkel.lexer.IToken;
import de.quanefen.sikkel.lexer.TBool;
import de.quanefen.sikkel.lexer.TFloat;
import de.quanefen.sikkel.lexer.TInt;
import de.quanefen.sikkel.lexer.TString;
import de.quanefen.sikkel.lexer.TSymbol;
import de.quanefen.sikkel.lexer.TokenInfo;
import de.quanefen.sikkel.lexer.TokenIterator;
import de.quanefen.sikkel.lexer.TokenType;

import java.util.ArrayList;
import java.util.List;

public class Parser {
    /**
     * Reads exactly one atom and moves the iterator just past it.
     */
    public Atom parseAtom(TokenIterator it) {
        IToken t = it.curr();
        TokenInfo ti = t.info();

        switch (t.type()) {
            case TokenType.Symbol:
                TSymbol s = (TSymbol) t;
                it.next();
                return new NSymbol(s.value).info(ti);

            case TokenType.Int:
                TInt i = (TInt) t;
                it.next();
                return new NInt(i.value).info(ti);

            case TokenType.Float:
                TFloat f = (TFloat) t;
                it.next();
                return new NFloat(f.value).info(ti);

            case TokenType.Boolean:
                TBool b = (TBool) t;
                it.next();
                return new NBool(b.value).info(ti);

            case TokenType.String:
                TString str = (TString) t;
                it.next();
                // Escape sequences in the token text are resolved here, so the NString holds the
                // final characters.
                return new NString(BasicUtil.unescape(str.value)).info(ti);


            case TokenType.LParen:
                // No next() here, because parseList consumes both the left parenthesis and its
                // matching right one.
                return parseList(it);

            default:
                // This also catches a stray right parenthesis that has no matching left one.
                Err.Error(ti, "Unexpected token");
        }
        // Only the default branch can get here, as every other case returns.
        return null;

    }

    public Atom parseList(TokenIterator it) {
        // The list's position info comes from the left parenthesis, read before it is skipped.
        TokenInfo ti = it.curr().info();

        assert(it.curr().type() == TokenType.LParen);
        it.next();

        NList list = new NList();
        list.info(ti);

        // For (a (b)) the loop adds symbol a, then a nested list holding b, and stops at the outer
        // right parenthesis.
        while(true) {
            // Running out of tokens before a right parenthesis means the list was never closed.
            if (!it.hasNext()) {
                Err.Error(list, Error.getString(Error.MISSING_RPAREN) );
            }

            if (it.curr().type() == TokenType.RParen)
                break;

            list.add(parseAtom(it));
        }

        assert(it.curr().type() == TokenType.RParen);
        // Consuming the right parenthesis lets the caller resume at the token that follows the
        // list.
        it.next();

        return list;
    }


    public List<Atom> parse(TokenIterator it) {
        List<Atom> ast = new ArrayList<>();

        while(it.hasNext()) {
            Atom n = parseAtom(it);
            ast.add(n);
        }

        return ast;
    }

}
