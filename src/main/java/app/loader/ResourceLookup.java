/*
 * Turns a string id within a Context into an int, optionally flagged.
 */
package app.loader;

import android.content.Context;

public interface ResourceLookup {
    int getResourceId(Context context, String id);

    int getResourceIdWithFlag(Context context, String id, boolean flag);
}
