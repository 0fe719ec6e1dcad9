/*
 * Turns a byte buffer and frame metadata into an ImageFrame, remapping the rotation code and
 * scaling the timestamp.
 */
package app.checkout.shipping;

import app.vision.ImageFrame;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.FrameMetadata;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ImageSize;
import java.nio.ByteBuffer;

public abstract class InputImageKt {

    public static ImageFrame toInputImage(final ByteBuffer buffer, final FrameMetadata parameters) {
        // array() returns the whole backing array, ignoring position and limit, and throws for
        // read-only buffers or buffers without one.
        final byte[] data = buffer.array();
        int id;
        // Rotation 1, 2 and 3 become 4, 3 and 2; any other value, 0 included, becomes 1.
        switch (parameters.rotation) {
            case 1: {
                id = 4;
                break;
            }
            case 2: {
                id = 3;
                break;
            }
            case 3: {
                id = 2;
                break;
            }
            default: {
                id = 1;
                break;
            }
        }
        ImageSize size = new ImageSize(parameters.width, parameters.height);
        // The timestamp is multiplied by 1000 as a long, so 5 becomes 5000.
        return new ImageFrame(data, 1000L * parameters.timestamp, size, id);
    }

}
