/*
 * Converts only brightness: each frame pixel samples the nearest source pixel with integer BT.601
 * weights. A real camera's colour, noise and exposure never appear in these frames.
 */
package camerastub;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Stand-in for the camera sensor, which a test machine does not have: it turns an image file into
 * the preview frame a camera pointed at that picture would deliver (NV21, the preview format the
 * app's CameraSource asks for). The picture is scaled to fit the frame, keeping its proportions,
 * and centred on a white background. Plain JVM code (javax.imageio), so it works whatever graphics
 * mode the Android test host runs in.
 */
public final class ImageFileFrames {

    private ImageFileFrames() {
    }

    /** A width x height NV21 frame (luminance plane, then interleaved V/U at half size) of the image. */
    public static byte[] nv21(File image, int width, int height) throws IOException {
        BufferedImage picture = ImageIO.read(image);
        if (picture == null) throw new IOException("Not an image: " + image);
        double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
        int shownWidth = (int) (picture.getWidth() * scale);
        int shownHeight = (int) (picture.getHeight() * scale);
        int left = (width - shownWidth) / 2;
        int top = (height - shownHeight) / 2;
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luminance = 255;
                int px = (int) ((x - left) / scale);
                int py = (int) ((y - top) / scale);
                if (x >= left && y >= top && px < picture.getWidth() && py < picture.getHeight()) {
                    int rgb = picture.getRGB(px, py);
                    luminance = (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                }
                frame[y * width + x] = (byte) luminance;
            }
        }
        // Grey pictures carry no colour: every V and U sample is the neutral 128.
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }
}
