/*
 * A DimensionSource whose resolve returns BonusSerializer.instance and ignores the continuation.
 * Its equality and hash code come from that shared instance rather than from any field of its own.
 */
package dimensions;

import E3.LoadContinuation;

public final class ConstantDimension implements DimensionSource {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ConstantDimension && BonusSerializer.instance.equals(BonusSerializer.instance));
    }

    @Override
    public final int hashCode() {
        return BonusSerializer.instance.hashCode();
    }

    @Override
    public final Object resolve(LoadContinuation continuation) {
        return BonusSerializer.instance;
    }
}
