/*
 * Checked exception that carries a message, a cause, or both, plus a status code; the code stays
 * -1 unless one of the two constructors taking statusCode sets it.
 */
package net.vx.theme.exception;

public class SentryException extends Exception {
    private static final long serialVersionUID = 1L;
    private int statusCode = -1;

    public SentryException(Exception cause) {
        super(cause);
    }

    public SentryException(String msg) {
        super(msg);
    }

    public SentryException(String msg, Exception cause) {
        super(msg, cause);
    }

    public SentryException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    public SentryException(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
