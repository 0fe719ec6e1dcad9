package collections;

import util.AbstractIterator;

public final class IndexedIterator extends AbstractIterator {
    /**
     * Our parent source.
     */
    public final IndexedSource source;
    /**
     * The next index that we will provide.
     */
    public int index;

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasNext() {
        // Size is read on every call, so changes to the source move the stopping point.
        return this.index < this.source.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int nextInt() {
        // Post-increment advances past the element returned. Nothing here checks hasNext first.
        return this.source.elementAt(this.index++);
    }

    /**
     * Construct a new iterator.
     *
     * @param source The iterator's parent.
     */
    public IndexedIterator(final IndexedSource source) {
        this.source = source;
    }
}
