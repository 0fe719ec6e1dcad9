/*
 * Shared constant state for MaterialShapeDrawable that holds the shape appearance, colors, tint,
 * padding, elevation and drawing style. newDrawable builds a drawable backed by this state, and
 * the copy constructor clones one state into another so drawables can diverge.
 */
package app.shape2;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.elevation.ElevationOverlayProvider;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode;
    public Rect padding = null;
    public ElevationOverlayProvider elevationOverlayProvider;
    public ShapeAppearanceModel shapeAppearance;
    public float interpolation;
    public float scale;
    public int alpha;
    public float strokeWidth;
    public float elevation;
    public float parentAbsoluteElevation;
    public int shadowCompatMode;
    public int tintColorCompat;
    public Paint.Style paintStyle;

    /**
     * Starts at full opacity (255), with interpolation and scale of 1, zero elevation, SRC_IN tint
     * and FILL_AND_STROKE. The colors, padding and elevation overlay start null, and stroke width
     * starts at zero.
     */
    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentAbsoluteElevation = 0.0f;
        this.shadowCompatMode = 0;
        this.tintColorCompat = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.elevationOverlayProvider = null;
    }

    public Drawable newDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        // Flags the path for rebuilding on the new drawable.
        materialShapeDrawable.pathDirty = true;
        return materialShapeDrawable;
    }

    public final int getChangingConfigurations() {
        // Reports that this state depends on no configuration changes.
        return 0;
    }

    /**
     * Copy constructor: the defaults are set first and then overwritten by each copied field. The
     * shape appearance, overlay provider and color lists are shared references, while padding is
     * duplicated with new Rect so that editing one state's padding leaves the other unchanged.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentAbsoluteElevation = 0.0f;
        this.shadowCompatMode = 0;
        this.tintColorCompat = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeDrawableState.shapeAppearance;
        this.elevationOverlayProvider = shapeDrawableState.elevationOverlayProvider;
        this.strokeWidth = shapeDrawableState.strokeWidth;
        this.fillColor = shapeDrawableState.fillColor;
        this.strokeColor = shapeDrawableState.strokeColor;
        this.tintMode = shapeDrawableState.tintMode;
        this.tintList = shapeDrawableState.tintList;
        this.alpha = shapeDrawableState.alpha;
        this.interpolation = shapeDrawableState.interpolation;
        this.tintColorCompat = shapeDrawableState.tintColorCompat;
        this.scale = shapeDrawableState.scale;
        this.elevation = shapeDrawableState.elevation;
        this.parentAbsoluteElevation = shapeDrawableState.parentAbsoluteElevation;
        this.shadowCompatMode = shapeDrawableState.shadowCompatMode;
        this.paintStyle = shapeDrawableState.paintStyle;
        Rect rect = shapeDrawableState.padding;
        // A null padding stays null in the copy.
        if (rect != null) {
            this.padding = new Rect(rect);
        }
    }
}
