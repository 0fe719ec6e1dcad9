/*
 * Shared IndexedCollection instance constructed with 0 when the class loads.
 */
package collections;

public abstract class EmptyIndexedCollections {
	public static final IndexedCollection EMPTY_INDEXED = new IndexedCollection(0);
}
