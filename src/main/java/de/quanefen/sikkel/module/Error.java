/*
 * Lists the ways module handling can fail and maps each one to a short English message for
 * display.
 */
package de.quanefen.sikkel.module;

public enum Error {
    FILE_NOT_FOUND,
    INVALID_MODULE_NAME,
    MODULE_ALREADY_EXISTS,
    UNKNOWN_EXTENSION;

    public static String getString(Error e) {
        switch (e) {
            case FILE_NOT_FOUND:
                return "File does not exist";
            case INVALID_MODULE_NAME:
                return "Invalid module name";
            case MODULE_ALREADY_EXISTS:
                return "Module already exists";
            case UNKNOWN_EXTENSION:
                return "Unknown extension";
        }
        // Not reached for any of the four constants above, since each has a case that returns; a
        // null argument throws NullPointerException at the switch instead.
        return  null;
    }
}
