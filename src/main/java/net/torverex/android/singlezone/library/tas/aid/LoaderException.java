/*
 * Checked load failure, built from a message or by wrapping a cause.
 */
package net.torverex.android.singlezone.library.tas.aid;

public class LoaderException extends Exception {
    public LoaderException(String message) {
        super(message);
    }

    public LoaderException(Exception cause) {
        super(cause);
    }
}
