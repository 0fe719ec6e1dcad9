/*
 * A Dimension holding a positive whole pixel count; equality, hash code and text form all come
 * from px.
 */
package dimensions;

import J5.Dimension;

public final class Pixels extends Dimension {

    public final int px;

    public Pixels(int px) {
        this.px = px;

        // Zero or negative counts throw IllegalArgumentException, so every Pixels the constructor
        // returns has px of at least 1.
        if (!(px > 0)) throw new IllegalArgumentException("px must be > 0.");
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Pixels && this.px == ((Pixels) obj).px);
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        int px = this.px;

        return String.valueOf(px);
    }
}
