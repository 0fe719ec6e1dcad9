package collections;

public abstract class EmptyMapHolder {
	/**
	 * A single shared instance built with 0. getEmptyMap returns a new one per call instead.
	 */
	public static final IntSet EMPTY_INT_SET = new IntSet(0);

	/**
	 * Creates a new, empty set.
	 *
	 * @return a new, empty set.
	 */
	public static final IntSet getEmptyMap() {
		return new IntSet();
	}
}
