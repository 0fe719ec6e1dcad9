/*
 * Iterates one of three sources by position: kind 0 yields an ArrayMap's keys, kind 1 its values,
 * and any other kind the elements of an ElementArray. The end bound is the size captured at
 * construction and is changed only by this iterator's own remove, not re-read from the source.
 * remove deletes the element last returned by next and is allowed once per call to next.
 */
package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.Marker;

public final class CollectionIterator implements Iterator, Marker {
    public int size;
    public int kind;
    public Object source;
    public int index;
    public boolean removable;

    public final boolean hasNext() {
        return index < size;
    }

    public final Object next() {
        if (hasNext()) {
            Object element;
            switch (kind) {
                case 0: {
                    ArrayMap map = (ArrayMap) source;
                    element = map.keyAt(index);
                    break;
                }
                case 1: {
                    ArrayMap map = (ArrayMap) source;
                    element = map.valueAt(index);
                    break;
                }
                default: {
                    ElementArray array = (ElementArray) source;
                    element = array.elements[index];
                }
            }
            // removable is set only after a successful next, which is what permits exactly one
            // remove.
            index++;
            removable = true;
            return element;
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        if (removable) {
            switch (kind) {
                case 0: {
                    ArrayMap map = (ArrayMap) source;
                    // Stepping index back first targets the element just returned: after next
                    // returned position 2, index is 3, remove deletes at 2, and the following next
                    // reads position 2 again.
                    map.removeAt(--index);
                    break;
                }
                case 1: {
                    ArrayMap map = (ArrayMap) source;
                    map.removeAt(--index);
                    break;
                }
                default: {
                    ElementArray array = (ElementArray) source;
                    array.removeAt(--index);
                }
            }
            // Shrinks the captured bound to match the removed element.
            size--;
            removable = false;
        } else
            throw new IllegalStateException("Call next() before removing an element.");
    }

    /**
     * The bound is map.size at the moment of construction.
     */
    public CollectionIterator(ArrayMap map, int type) {
        this(map.size);
        kind = type;
        source = map;
    }

    public CollectionIterator(ElementArray array) {
        this(array.size);
        kind = 2;
        source = array;
    }

    public CollectionIterator(int size) {
        this.size = size;
    }
}
