/*
 * A Set view over an ArrayMap's keys that reads and changes the map itself rather than a copy.
 * Adding is rejected, while clear, remove and the bulk removals delete whole entries, values
 * included. Iteration goes through a CollectionIterator of kind 0, and equality and hashing follow
 * the usual Set contract, so the view equals any other set holding the same keys.
 */
package collections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap m) {
        map = m;
    }

    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        map.clear();
    }

    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    public boolean containsAll(Collection c) {
        return map.containsAllKeys(c);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Set) {
                Set c = (Set) o;
                try {
                    // Sizes must match because containsAllKeys only shows every element of the
                    // other set is a key here; a NullPointerException or ClassCastException raised
                    // while checking is treated as not equal.
                    return (map.size == c.size()) && map.containsAllKeys(c);
                } catch (NullPointerException ignored) {
                } catch (ClassCastException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = 0;
        for (int i = map.size - 1; i >= 0; --i ) {
            Object obj = map.keyAt(i);
            // Null keys count as 0, and summing makes the hash independent of key order.
            h += (obj == null ? 0 : obj.hashCode());
        }
        return h;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public Iterator iterator() {
        return new CollectionIterator(map, 0);
    }

    public boolean remove(Object o) {
        // A negative index from indexOfKey means the key is absent, and nothing changes.
        int index = map.indexOfKey(o);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    public boolean removeAll(Collection c) {
        return map.removeAllKeys(c);
    }

    public boolean retainAll(Collection c) {
        return map.retainAllKeys(c);
    }

    public int size() {
        return map.size;
    }

    public Object[] toArray() {
        int size = map.size;
        Object[] result = new Object[size];
        for (int i = 0; i < size; ++i ) {
            result[i] = map.keyAt(i);
        }
        return result;
    }

    public Object[] toArray(Object[] array) {
        int size = map.size;
        // A too-small array is replaced by a new one of the same component type and exact size; a
        // larger one gets null written just after the last key.
        if (array.length < size) {
            @SuppressWarnings("unchecked")
            Class<Object[]> ucls = (Class<Object[]>) array.getClass().getComponentType();
            array = (Object[]) Array.newInstance(ucls, size);
        }
        for (int i = 0; i < size; ++i ) {
            array[i] = map.keyAt(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
