/*
 * Holds a library name as a value object whose equality and hash depend on that name alone, with
 * toString also reporting two fixed settings.
 */
package app.checkout.shipping;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.StringBuilders;

public final class LoggingOptions {
    public final String libraryName;

    public LoggingOptions(String libraryName) {
        this.libraryName = libraryName;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LoggingOptions) {
            String otherName = ((LoggingOptions) other).libraryName;
            return libraryName.equals(otherName);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the name hash with the fixed constants 1231 and 1, so equal names give equal
        // hashes; a null name throws NullPointerException here and in equals.
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003 ^ 1;
    }

    @Override
    public String toString() {
        return StringBuilders.concat(new StringBuilder("MLKitLoggingOptions{libraryName="),
                libraryName, ", enableFirelog=true, firelogEventType=1}");
    }
}
