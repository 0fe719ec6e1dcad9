/*
 * Abstract Drawable that also acts as a Drawable.Callback and a DrawableHost, leaving
 * attachDrawable to subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackBase extends Drawable implements Drawable.Callback, DrawableHost {
    public abstract void attachDrawable(Drawable drawable);
}
