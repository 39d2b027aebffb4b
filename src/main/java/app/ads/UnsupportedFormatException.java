/*
 * Checked exception whose message names the unhandled format, with "null" shown for a null format.
 */
package app.ads;

public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(FormatDescription format) {
        super("Unhandled format: ".concat(String.valueOf(format)));
    }
}
