/*
 * Converts, by kind, between an a_2 whose Long holds two floats and a p_2 point; the three shared
 * instances cover unpacking, packing and a converter that always returns Unit.
 */
package app.sync

import d1.a_2
import f0.p_2
import app.sync.x_2

internal class VectorConverter(
    private val kind: Int,
) : (Any?) -> Any? {

    companion object {
        @JvmField
        val PACKED_TO_OFFSET = VectorConverter(0)

        @JvmField
        val OFFSET_TO_PACKED = VectorConverter(1)

        @JvmField
        val UNIT_CONVERTER = VectorConverter(2)
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The high 32 bits become the first float and the low 32 bits the second; toInt
                // keeps only the low 32 bits, so the sign fill from shr is discarded.
                val v = (value as a_2).a
                // Ignoring sign bits, rejects a pair of packed NaNs (0x7fc00000 in each half)
                if ((v and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    p_2(
                        java.lang.Float.intBitsToFloat((v shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((v and 0xffffffffL).toInt()),
                    )
                } else {
                    // Both halves match the sentinel, so x_2.a is returned in place of a point.
                    x_2.a
                }
            }

            1 -> {
                val point = value as p_2
                // floatToRawIntBits keeps NaN bit patterns unchanged, and masking the low half
                // stops sign extension of a negative int from overwriting the high half; for
                // example, (1f, 2f) packs to 0x3F80000040000000.
                val packed =
                    (java.lang.Float.floatToRawIntBits(point.a).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(point.b).toLong() and 0xffffffffL)
                a_2(packed)
            }

            else -> Unit
        }
    }
}
