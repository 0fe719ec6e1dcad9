/*
 * A checked exception carrying an integer status code; the first constructor takes the code from
 * the caller, and the second sets it to 13 and keeps the cause.
 */
package error;

import r5.D_2;

public final class StatusException extends Exception {
    public final int code;

    public StatusException(String message, int status) {
        super(message);

        D_2.f(message, "Provided message must not be empty.");
        this.code = status;
    }

    public StatusException(String message, Exception exception) {
        super(message, exception);

        D_2.f(message, "Provided message must not be empty.");
        this.code = 13;
    }
}
