/*
 * Groups five raw lists behind public final fields; the constructor stores each passed reference
 * directly, so caller and batch share the same lists.
 */
package image.load;

import java.util.List;

public final class RequestBatch {
    public final List keys;
    public final List values;
    public final List entries;

    public final List tags;
    public final List listeners;

    public RequestBatch(List keys, List values, List entries, List tags, List listeners) {
        this.keys = keys;
        this.values = values;
        this.entries = entries;
        this.tags = tags;
        this.listeners = listeners;
    }
}
