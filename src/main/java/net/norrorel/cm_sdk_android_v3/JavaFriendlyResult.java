package net.norrorel.cm_sdk_android_v3;

import androidx.annotation.Keep;

import kotlin.Result;

@Keep
public final class JavaFriendlyResult<T> {
    private final Object kotlinResult;

    /**
     * Holds the raw result object without checking it.
     */
    public JavaFriendlyResult(Object kotlinResult) {
        this.kotlinResult = kotlinResult;
    }

    /**
     * Returns the exception if the result is a failure, or null otherwise.
     */
    public final Throwable exceptionOrNull() {
        // Unwraps the failure's cause; a successful result gives null.
        return kotlinResult instanceof Result.Failure ? ((Result.Failure) kotlinResult).exception : null;
    }

    /**
     * Returns `true` if this instance represents a successful outcome.
     */
    public final boolean isSuccess() {
        // Anything that is not the failure wrapper counts as success, including a null value.
        return !(kotlinResult instanceof Result.Failure);
    }
}
