/*
 * Unchecked exception that carries an int callback code with its cause. getCause returns the cause
 * from its own field, which holds the same throwable given to super.
 */
package app.database;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;

public final class CallbackException extends RuntimeException {
    public final int callbackName;
    public final Throwable wrapped;

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        R5_2.s(callbackName, "callbackName");
        this.callbackName = callbackName;
        this.wrapped = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.wrapped;
    }
}
