/*
 * Shared KeyedCollection instance constructed with 0 when the class loads.
 */
package collections;

public abstract class EmptyKeyedCollections {
	public static final KeyedCollection EMPTY_KEYED = new KeyedCollection(0);
}
