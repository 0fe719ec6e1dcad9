/*
 * Final CameraCaptureHelper subclass whose constructor hands each of its five arguments straight
 * to super.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class ShapeRecordC extends CameraCaptureHelper {
	public ShapeRecordC(String name, Rect rect, List pointList, String str, Matrix transform) {
		super(name, rect, pointList, str, transform);
	}
}
