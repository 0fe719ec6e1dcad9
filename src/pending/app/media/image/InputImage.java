/*
 * Wraps either an Android media Image or a Bitmap together with its size, rotation and a format
 * code, and checks the rotation when it is built.
 */
package app.media.image;

import holder.ScanMapper;

import checks.ItemState;

import android.graphics.Bitmap;
import android.media.Image;

public final class InputImage {
    public volatile Bitmap bitmap;
    public final int format;
    public final int height;
    /**
     * Exactly one of bitmap and imageHolder is set, depending on which constructor ran.
     */
    public volatile ScanMapper imageHolder;
    public final int rotation;
    public final int width;

    public InputImage(Image mediaImage, int width, int height, int rotation) {
        this.imageHolder = new ScanMapper(19, mediaImage);
        this.width = width;
        this.height = height;
        InputImage.validateRotation(rotation);
        this.rotation = rotation;
        this.format = 35;
    }

    /**
     * Width and height come from the bitmap itself, and the rotation is fixed at 0.
     */
    public InputImage(Bitmap bitmap) {
        ItemState.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        InputImage.validateRotation(0);
        this.rotation = 0;
        this.format = -1;
    }

    public static void validateRotation(int rotation) {
        // Passes the message along with whether rotation is exactly 0, 90, 180 or 270, so values
        // such as 45 or -90 fail the test.
        ItemState.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
    }

    public final Image.Plane[] getPlanes() {
        // Returns null for a bitmap-backed image, because only the Image constructor fills
        // imageHolder.
        return this.imageHolder == null ? null : ((Image) this.imageHolder.value).getPlanes();
    }
}
