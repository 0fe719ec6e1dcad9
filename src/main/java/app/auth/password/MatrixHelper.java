package app.auth.password;

import android.opengl.Matrix;

/**
 * Each call post-multiplies the matrix, so coordinates go through the steps in reverse call order.
 */
public abstract class MatrixHelper {
    /**
     * Multiply the given matrix to rotate it counterclockwise by {@code rotationDeg} degrees of
     * rotation around the texture center.
     */
    public static void rotateAroundCenter(float[] matrix, float rotationDeg) {
        // Translate the texture coordinates to (0, 0), rotate them around, and then translate back.
        Matrix.translateM(matrix, 0, /*x=*/0.5f, /*y=*/0.5f, /*z=*/0f);
        // The rotation axis is z, which keeps the rotation within the texture plane.
        Matrix.rotateM(matrix, 0, rotationDeg, /*x=*/0, /*y=*/0, /*z=*/1f);
        Matrix.translateM(matrix, 0, /*x=*/-0.5f, /*y=*/-0.5f, /*z=*/0f);
    }

    /** Multiply the given matrix to flip it vertically while keeping it in [0, 1]. */
    public static void flipVertical(float[] matrix) {
        // Read in reverse call order, this maps y to 1 - y: 0 and 1 swap, and 0.5 stays put.
        Matrix.translateM(matrix, 0, /*x=*/0f, /*y=*/0.5f, /*z=*/0f);
        Matrix.scaleM(matrix, 0, /*x=*/1f, /*y=*/-1f, /*z=*/1f);
        Matrix.translateM(matrix, 0, /*x=*/-0f, /*y=*/-0.5f, /*z=*/0f);
    }
}
