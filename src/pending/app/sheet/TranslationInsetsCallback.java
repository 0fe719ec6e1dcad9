package app.sheet;

import viewcompat.InsetsAnimation;
import viewcompat.InsetsAnimationCallback;
import viewcompat.WindowInsetsState;

import android.view.View;

import anim.Interpolation;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.List;

/**
 * Offsets the view during an IME inset animation so that it moves smoothly instead of jumping to
 * its new layout position.
 */
public final class TranslationInsetsCallback extends InsetsAnimationCallback {

	public final View view;
	public final int[] location = new int[2];
	public int startY;
	public int currentTranslation;
	
	public TranslationInsetsCallback(View view) {
		super(0);
		this.view = view;
	}
	
	@Override
	public void finishAnimation(InsetsAnimation animation) {
		view.setTranslationY(0);
	}
	
	@Override
	public void prepareAnimation() {
		view.getLocationOnScreen(location);
		// The on-screen Y captured before the layout change. startAnimation compares against it.
		startY = location[1];
	}
		
	@Override
	public WindowInsetsState updateInsets(WindowInsetsState windowInsets, List runningAnimations) {
		for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
			// 8 is the ime insets type
			if ((animation.impl.getTypeMask() & 8) != 0) {
				// ime animation interpolates from 1 to 0 (or vice versa) so interpolate translation from current to 0 (or vice versa).
				float fraction = animation.impl.getInterpolatedFraction();
				// The translation goes from currentTranslation toward 0 as the fraction advances.
				// Only the first IME animation in the list is used.
				view.setTranslationY(Interpolation.lerp(fraction, currentTranslation, 0));
				break;
			}
		}
		return windowInsets;
	}
	
	@Override
	public C1_2 startAnimation(C1_2 animation) {
		// While the animation is running, apply the difference between the starting position and the new position as a translation.
		view.getLocationOnScreen(location);
		var endY = location[1];
		var difference = startY - endY;
		// Example: if the view was at y=800 and is laid out at y=500, the translation is 300,
		// which keeps it visually at 800.
		currentTranslation = difference;
		view.setTranslationY(difference);
		return animation;
	}
}
