/*
 * Final CameraCaptureHelper subclass that passes name, rect, point list, string and matrix
 * unchanged to super.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.List;

public final class ShapeRecordA extends CameraCaptureHelper {
	public ShapeRecordA(String name, Rect rect, List pointList, String debug, Matrix transform) {
		super(name, rect, pointList, debug, transform);
	}
}
