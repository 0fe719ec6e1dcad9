/*
 * Stores a growable set of bits as a chain of 64-bit words. Each instance holds indexes 0 to 63 in
 * one Long and hands higher indexes to its next link, with 64 taken off the index. Insert and
 * remove shift every later bit by one across the whole chain, with bit 63 carried into or pulled
 * out of the next link. Reads and removals past index 63 create the next link if it is missing.
 */
package app.auth.password

class LongBitSet {
    /**
     * Bit i of this link is (1L shl i), for indexes 0 to 63.
     */
    private var bitsSetLo2: Long = 0L

    /**
     * Holds indexes 64 and up, relative to this link. It stays null until an index past 63 is
     * touched or a carry needs it.
     */
    var bitsSetHi2: LongBitSet? = null

    fun clearBit(bit: Int) {
        if (bit >= 64) {
            bitsSetHi2?.clearBit(bit - 64)
        } else {
            bitsSetLo2 = bitsSetLo2 and (1L shl bit).inv()
        }
    }

    fun clearAll() {
        bitsSetLo2 = 0
        bitsSetHi2?.clearAll()
    }

    /**
     * Number of 1 bits below the given index
     */
    fun countBitsBefore(index: Int): Int {
        return if (bitsSetHi2 == null) {
            if (index >= 64) {
                bitsSetLo2.countOneBits()
            } else {
                // The mask keeps only the bits below the index: index 3 gives 0b111, so bits 0 to
                // 2 are counted.
                val mask = (1L shl index) - 1
                val maskedBits = bitsSetLo2 and mask
                maskedBits.countOneBits()
            }
        } else {
            if (index < 64) {
                val mask = (1L shl index) - 1
                val maskedBits = bitsSetLo2 and mask
                maskedBits.countOneBits()
            } else {
                // Index 70 counts all 64 low bits plus the next link's bits before its index 6.
                bitsSetLo2.countOneBits() +
                    bitsSetHi2!!.countBitsBefore(index - 64)
            }
        }
    }

    fun setBit(bit: Int) {
        if (bit >= 64) {
            bitsSetHi2 = bitsSetHi2 ?: LongBitSet()
            bitsSetHi2!!.setBit(bit - 64)
        } else {
            bitsSetLo2 = bitsSetLo2 or (1L shl bit)
        }
    }

    fun getBit(bit: Int): Boolean {
        return if (bit >= 64) {
            // Even a read allocates the next link when it is missing.
            bitsSetHi2 = bitsSetHi2 ?: LongBitSet()
            bitsSetHi2!!.getBit(bit - 64)
        } else {
            bitsSetLo2 and (1L shl bit) != 0L
        }
    }

    fun insertBit(bit: Int, bitValue: Boolean) {
        if (bit >= 64) {
            bitsSetHi2 = bitsSetHi2 ?: LongBitSet()
            bitsSetHi2!!.insertBit(bit - 64, bitValue)
        } else {
            // Bit 63 is saved before the shift, because shl 1 drops it.
            val carry = bitsSetLo2 and 0x8000000000000000uL.toLong() != 0L
            val mask = (1L shl bit) - 1
            // Bits below the index stay put and the rest move up one. For 0b1011 inserted at 1,
            // the low part 0b1 is kept and 0b1010 becomes 0b10100, giving 0b10101 before bit 1 is
            // set or cleared.
            bitsSetLo2 = ((bitsSetLo2 and mask.inv()) shl 1) or (bitsSetLo2 and mask)
            if (bitValue) {
                setBit(bit)
            } else {
                clearBit(bit)
            }

            // When a next link exists, a false carry is still inserted, so that the whole chain
            // shifts by one.
            if (carry || bitsSetHi2 != null) {
                bitsSetHi2 = bitsSetHi2 ?: LongBitSet()
                bitsSetHi2!!.insertBit(0, carry)
            }
        }
    }

    fun removeBit(bit: Int): Boolean {
        return if (bit >= 64) {
            bitsSetHi2 = bitsSetHi2 ?: LongBitSet()
            bitsSetHi2!!.removeBit(bit - 64)
        } else {
            val mask = 1L shl bit
            val removed = bitsSetLo2 and mask != 0L
            bitsSetLo2 = bitsSetLo2 and mask.inv()
            // shift the bits above the index down by one, keeping the bits below it
            val trailingBitsMask = mask.dec()
            // After the index bit is cleared, the upper part has a zero in bit 0. Rotating it
            // right one step therefore moves every higher bit down and leaves bit 63 at zero,
            // ready for the refill below.
            bitsSetLo2 = (bitsSetLo2 and trailingBitsMask) or
                (bitsSetLo2 and trailingBitsMask.inv()).rotateRight(1)

            if (bitsSetHi2 != null) {
                // The next link's lowest bit fills bit 63 and is then removed from that link, so
                // the shift carries on through the chain.
                if (bitsSetHi2!!.getBit(0)) {
                    setBit(63)
                }
                bitsSetHi2!!.removeBit(0)
            }
            removed
        }
    }

    override fun toString(): String {
        return if (bitsSetHi2 == null) {
            // Higher links print first, with "xx" between links. Long.toBinaryString drops leading
            // zeros, so link widths vary.
            java.lang.Long.toBinaryString(bitsSetLo2)
        } else {
            "${bitsSetHi2}xx${java.lang.Long.toBinaryString(bitsSetLo2)}"
        }
    }
}
