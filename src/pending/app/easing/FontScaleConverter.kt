/*
 * Maps between sp and dp through a piecewise linear curve built from two paired arrays of equal
 * length. Equality, hashing and printing all work on array contents rather than array identity.
 */
package app.easing

import interpolation.PiecewiseLinearInterpolator

/**
 * Defines piece-wise linear relationship between scalable pixels (sp) and device independent pixels (dp).
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : Easing {

    /**
     * Each sp point needs a matching dp point, and an empty table would leave nothing to
     * interpolate.
     */
    init {
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * Passes the tables in the reverse order of easeInverse, so the two run one interpolation in
     * opposite directions.
     */
    override fun ease(fraction: Float): Float {
        return PiecewiseLinearInterpolator.interpolate(fraction, toDpValues, fromSpValues)
    }

    override fun easeInverse(fraction: Float): Float {
        return PiecewiseLinearInterpolator.interpolate(fraction, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Mixes both content hashes, so converters that are equal by content also hash alike.
     */
    override fun hashCode(): Int {
        return 31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"
    }
}
