/*
 * Corner treatment that restarts the path at radius scale times interpolation, then draws a
 * straight segment.
 */
package app.shape2;

import app.checkout.shipping.CornerTreatment;

public final class ArcShapeOperation extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath path, float interpolation, float scale) {
        path.reset(scale * interpolation, 180.0F, 90.0F);
        // Straight line across a right-angle corner.
        double sinX = Math.sin(Math.toRadians(90.0F));
        double sinY = Math.sin(Math.toRadians(0.0F));
        path.lineTo((float) (sinX * scale * interpolation), (float) (sinY * scale * interpolation));
    }
}
