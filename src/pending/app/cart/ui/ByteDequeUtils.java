/*
 * Reads a stream to its end into one byte array: readAllBytes fills a deque of growing buffers and
 * drainToArray joins their first totalLen bytes. Input beyond 2147483639 bytes raises
 * OutOfMemoryError.
 */
package app.cart.ui;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteDequeUtils {

    public static byte[] drainToArray(ArrayDeque<byte[]> bufs, int totalLen) {
        if(bufs.isEmpty()) {
            return new byte[0];
        }

        byte[] foundElement = bufs.remove();
        // A first buffer of exactly totalLen bytes is returned as is; a longer, partly filled one
        // is truncated by copyOf and the loop is skipped.
        if(foundElement.length == totalLen) {
            return foundElement;
        }

        int remaining = totalLen - foundElement.length;
        byte[] result = Arrays.copyOf(foundElement, totalLen);
        int chunkToCopy;
        for(; remaining > 0; remaining -= chunkToCopy) {
            byte[] nextBuffer = bufs.remove();
            chunkToCopy = Math.min(remaining, nextBuffer.length);
            System.arraycopy(nextBuffer, 0, result, totalLen - remaining, chunkToCopy);
        }

        return result;
    }

    public static byte[] readAllBytes(com.google.firebase.messaging.d_2 is) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // Evaluates to 128: highestOneBit(0) is 0, so the max picks 128 and the min keeps it.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalLen = 0;

        while(totalLen < 2147483639) {
            int size = Math.min(bufSize, 2147483639 - totalLen);
            byte[] buf = new byte[size];
            // Queued before reading, so at end of input the last buffer may be partly filled or
            // empty; only totalLen bytes are used.
            bufs.add(buf);

            int newBufPos = 0;
            while(newBufPos < size) {
                int bytesRead = is.read(buf, newBufPos, size - newBufPos);
                if(bytesRead == -1) {
                    return drainToArray(bufs, totalLen);
                }

                newBufPos += bytesRead;
                totalLen += bytesRead;
            }

            // small buffers grow fourfold, larger ones double
            long nextSize = (long)bufSize * (bufSize < 4096 ? 4 : 2);
            // The long product cannot overflow; sizes go 128, 512, 2048, 8192, then double.
            if(nextSize > 2147483647L) {
                bufSize = Integer.MAX_VALUE;
            } else if(nextSize < -2147483648L) {
                bufSize = Integer.MIN_VALUE;
            } else {
                bufSize = (int)nextSize;
            }
        }

        if(is.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }

        return drainToArray(bufs, 2147483639);
    }
}
