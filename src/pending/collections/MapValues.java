/*
 * A Collection view over an ArrayMap's values that reads and removes through the map, so removing
 * a value deletes its whole entry. Values may repeat, so contains and remove look up by value with
 * indexOf and remove deletes only one matching entry per call, while removeAll and retainAll scan
 * every position. Adding is rejected, and iteration uses a CollectionIterator of kind 1.
 */
package collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * A view of the values of a map.
 */
public final class MapValues implements Collection {
    /**
     * The map to query for values.
     */
    public final ArrayMap map;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        map.clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(Object o) {
        return map.indexOf(o) >= 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsAll(Collection c) {
        // An empty collection gives true; each element costs one contains lookup.
        for (Object object : c) {
            if (!contains(object)) {
                return false;
            }
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Iterator iterator() {
        return new CollectionIterator(map, 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean remove(Object o) {
        // If the value is stored under several keys, only the entry at the index indexOf returns
        // is removed.
        int index = map.indexOf(o);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeAll(final Collection c) {
        boolean changed = false;
        // size is a local copy decremented with each removal, so the loop bound keeps matching the
        // shrinking map.
        for (int i = 0, size = map.size; i < size; i++) {
            if (c.contains(map.valueAt(i))) {
                map.removeAt(i);
                // Stepping back rechecks position i, which after removeAt holds the next entry:
                // with values [a, b, c] and c holding a and b, i = 0 removes a, i returns to 0 and
                // removes b, and [c] is left.
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean retainAll(final Collection c) {
        boolean changed = false;
        for (int i = 0, size = map.size; i < size; i++) {
            if (!c.contains(map.valueAt(i))) {
                // Same stepping scheme as removeAll with the test inverted, so entries whose value
                // is not in c are removed.
                map.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return map.size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray() {
        final int size = map.size;
        final Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = map.valueAt(i);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] toArray(Object[] array) {
        final int size = map.size;
        // A too-small array is replaced by one of the same component type and exact size; a larger
        // one gets null written just after the last value.
        if (array.length < size) {
            @SuppressWarnings("unchecked") final Class<Object[]> ucls = (Class<Object[]>) array.getClass().getComponentType();
            array = (Object[]) Array.newInstance(ucls, size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = map.valueAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Construct a new instance of this class.
     *
     * @param map The map to query.
     */
    public MapValues(ArrayMap map) {
        this.map = map;
    }
}
