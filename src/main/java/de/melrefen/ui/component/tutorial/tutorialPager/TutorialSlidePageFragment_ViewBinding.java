/*
 * Connects a TutorialSlidePageFragment to views inside a given root view and later releases them.
 * The constructor looks up the description, title and animation views by id and stores them in the
 * fragment's fields. unbind sets those fields to null and may run only once per binding.
 */
package de.melrefen.ui.component.tutorial.tutorialPager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class TutorialSlidePageFragment_ViewBinding implements Unbinder {
    private TutorialSlidePageFragment target;

    public TutorialSlidePageFragment_ViewBinding(TutorialSlidePageFragment target, View source) {
        this.target = target;

        // Optional lookups leave a field null instead of throwing when the id is absent from the
        // source layout, so the fragment has to null-check all three fields before use.
        target.tutorialTextTextView   = Utils.findOptionalViewAsType(source, R.id.descriptionTextView, "field 'tutorialTextTextView'", RobotoLightTextView.class);
        target.titleTextView          = Utils.findOptionalViewAsType(source, R.id.titleTextView, "field 'titleTextView'", RobotoBoldTextView.class);
        target.lottieAnimationView    = Utils.findOptionalViewAsType(source, R.id.tutorialImageView, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        TutorialSlidePageFragment target = this.target;
        // A second unbind finds target already null and throws, so a double release is reported
        // rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tutorialTextTextView   = null;
        target.titleTextView          = null;
        target.lottieAnimationView    = null;
    }
}
