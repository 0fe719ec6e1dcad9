/*
 * A Map that keeps entries in the arrays inherited from ArraySet, a hash array plus an object
 * array with two slots per entry, and reads them by position through keyAt and valueAt. The key
 * set, value collection and entry set are created on first request, cached in the three fields and
 * handed out again afterwards. The key and value views read and modify this map directly, and
 * MapKeySet delegates its bulk operations to the key methods here, each of which reports a change
 * by comparing sizes.
 */
package collections;

import androidx.datastore.preferences.protobuf.MapEntrySet;

import util.ArrayUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArraySet implements Map {
    public MapKeySet keySetCache;
    public MapValues valuesCache;
    public MapEntrySet entrySetCache;

    /**
     * An empty collection gives true; the loop stops at the first key that is not present.
     */
    public boolean containsAllKeys(Collection c) {
        for (Object o : c) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }

    public Set entrySet() {
        MapEntrySet entries = entrySetCache;
        if (entries == null) {
            entries = new MapEntrySet(this, 1);
            entrySetCache = entries;
        }
        return entries;
    }

    public Set keySet() {
        MapKeySet keys = keySetCache;
        if (keys == null) {
            keys = new MapKeySet(this);
            keySetCache = keys;
        }
        return keys;
    }

    /**
     * Compares sizes rather than tracking each removal, so keys absent from the map or repeated in
     * c do not affect the result.
     */
    public boolean removeAllKeys(Collection c) {
        int oldSize = size;
        for (Object o : c) {
            super.remove(o);
        }
        return oldSize != size;
    }

    public boolean retainAllKeys(Collection c) {
        int oldSize = size;
        // Walking backwards means a removal at i only disturbs positions that have already been
        // checked.
        for (int i = oldSize - 1; i >= 0; --i ) {
            if (!c.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return oldSize != size;
    }

    public void putAll(final Map from) {
        // Reserves room for every incoming entry up front; keys already present make the final
        // size smaller than this reservation.
        allocate(size + from.size());
        for (Object o : from.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            
            put(entry.getKey(), entry.getValue());
        }
    }

    public Collection values() {
        MapValues view = valuesCache;
        if (view == null) {
            view = new MapValues(this);
            valuesCache = view;
        }
        return view;
    }

    public ArrayMap(ArraySet set) {
        this(0);
        final int nOldSize = set.size;
        allocate(size + nOldSize);
        if (size != 0) {
            for (int i = 0; i < nOldSize; i++ ) {
                put(set.keyAt(i), set.valueAt(i));
            }
        } else if (nOldSize > 0) {
            // Empty map: copy the backing arrays directly.
            ArrayUtils.copyInts(0, 0, nOldSize, set.hashes, hashes);
            // The shift covers two object slots per entry, so 3 entries copy 6 slots of keys and
            // values together.
            ArrayUtils.copyObjects(0, 0, nOldSize << 1, set.array, array);
            size = nOldSize;
        }
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
