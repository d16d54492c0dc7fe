/*
 * Builds a fade-out. The shape view's innerAlpha goes from 0.67 to 0 and each extra view's alpha
 * goes from 1 to 0. All animations share one duration, play together, and run onEndCallback
 * through a listener when finished.
 */
package app.misavio.viewfinder;

import app.misavio.animation.RunnableAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.microblink.blinkid.view.viewfinder.ViewfinderShapeView;

import java.util.ArrayList;

public class ViewfinderAnimations {

    public static AnimatorSet createFadeAnimator(long duration, Runnable onEndCallback, ViewfinderShapeView shapeView, View... views) {

        ArrayList<Animator> animators = new ArrayList<>();

        // configure shape view
        ObjectAnimator oa = ObjectAnimator.ofFloat(shapeView, "innerAlpha", 0.67f, 0f);
        oa.setDuration(duration);
        animators.add(oa);

        // With no extra views passed, only the shape view fades.
        for (View view : views) {
            oa = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            oa.setDuration(duration);
            animators.add(oa);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // The returned set is not started here; DelayedAnimationTask starts it.
        set.addListener(new RunnableAnimatorListener(onEndCallback));
        return set;
    }
}
