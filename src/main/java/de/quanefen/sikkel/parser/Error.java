/*
 * Names the two parse failure kinds and maps each one to the message the parser reports.
 */
package de.quanefen.sikkel.parser;

public enum Error {
    MISSING_RPAREN,
    UNEXPECTED_EOF;

    public static String getString(Error e) {
        switch (e) {
            case MISSING_RPAREN:
                return "Expected right parenthesis";
            case UNEXPECTED_EOF:
                return "Unexpected EOF";
        }
        return  null;
    }
}
