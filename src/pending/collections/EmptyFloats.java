/*
 * Supplies a shared zero-length float array, after static setup that fills a long array and sets
 * one byte in it.
 */
package collections;

import util.ArrayUtils;

public abstract class EmptyFloats {
    public static final float[] EMPTY_FLOATS;

    static {
        long[] emptyLongs = EmptyLongs.EMPTY_LONGS;
        int bitsFor = EmptyLongs.capacityForSize(0);
        int length;
        if (bitsFor > 0) {
            length = Math.max(7, EmptyLongs.sizeOf(bitsFor));
        } else {
            length = 0;
        }

        if (length != 0) {
            // Word count is (length + 15 & -8) >> 3; length 7 gives 22 & -8 = 16, so 2 words.
            emptyLongs = new long[(length + 15 & -8) >> 3];
            ArrayUtils.fill(emptyLongs, -9187201950435737472L);
        }

        int i = length >> 3;
        int i2 = (length & 7) << 3;

        emptyLongs[i] = (~(255L << i2) & emptyLongs[i]) | (255L << i2);

        float[] fArr = new float[length];

        EMPTY_FLOATS = new float[0];
    }
}
