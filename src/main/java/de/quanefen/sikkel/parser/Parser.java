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

import java.util.ArrayList;
import java.util.List;

public class Parser {
    /**
     * Reads exactly one atom and moves the iterator just past it. Type codes: 1 symbol, 2 bool, 3
     * int, 4 float, 5 string, 6 and 7 left and right parenthesis.
     */
    public Atom parseAtom(TokenIterator it) {
        IToken t = it.curr();
        TokenInfo ti = t.info();

        switch (t.type()) {
            case 1: // symbol
                TSymbol s = (TSymbol) t;
                it.next();
                return new NSymbol(s.value).info(ti);

            case 3: // int
                TInt ti2 = (TInt) t;
                it.next();
                return new NInt(ti2.value).info(ti);

            case 4: // float
                TFloat f = (TFloat) t;
                it.next();
                return new NFloat(f.value).info(ti);

            case 2: // bool
                TBool b = (TBool) t;
                it.next();
                return new NBool(b.value).info(ti);

            case 5: // string
                TString str = (TString) t;
                it.next();
                return new NString(BasicUtil.unescape(str.value)).info(ti);


            case 6: // left parenthesis
                // parseList consumes the whole list, including its closing parenthesis, so there
                // is no next() here.
                return parseList(it);

            default:
                // This also catches a stray right parenthesis (7) that has no matching 6.
                Err.Error(ti, "Unexpected token");
        }
        return null;

    }

    public Atom parseList(TokenIterator it) {
        TokenInfo ti = it.curr().info();

        // 6 = left parenthesis
        assert(it.curr().type() == 6);
        it.next();

        NList list = new NList();
        list.info(ti);

        while(true) {
            // Running out of tokens before a 7 means the list was never closed.
            if (!it.hasNext()) {
                Err.Error(list, Error.getString(Error.MISSING_RPAREN) );
            }

            // 7 = right parenthesis
            if (it.curr().type() == 7)
                break;

            list.add(parseAtom(it));
        }

        // The loop exits only through the break, so the current token is the closing parenthesis.
        assert(it.curr().type() == 7);
        it.next();

        return list;
    }


    public List<Atom> parse(TokenIterator it) {
        List<Atom> ast = new ArrayList<>();

        // Each top-level form becomes one entry, in source order.
        while(it.hasNext()) {
            Atom n = parseAtom(it);
            ast.add(n);
        }

        return ast;
    }

}
