/*
 * Shows style.firstImage in the given layout and chains two animator resources on it. The first
 * flip runs, and when it ends the image is swapped to style.secondImage and the second flip runs.
 * currentAnimator holds whichever set was started last, so cancel() stops the stage that is
 * active.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import animation.SimpleAnimatorListener;

import res.AnimatorIds;

class RotatingImageTransition implements ImageTransition {
    private AnimatorSet currentAnimator;


    @Override
    public void show(Rotation rotation, FrameLayout layout, ReticleStyle style) {
        Context context = layout.getContext();

        // Old views are removed and any earlier animation is cancelled first, so repeated show
        // calls do not stack images or listeners.
        layout.removeAllViews();
        cancel();


        final ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(style.firstImage);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layout.addView(imageView, lp);
        layout.setVisibility(View.VISIBLE);

        // Rotations are reset to zero so the flip starts from a flat image.
        imageView.setRotationX(0f);
        imageView.setRotationY(0f);
        currentAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, AnimatorIds.flipFirst);
        currentAnimator.setTarget(imageView);
        currentAnimator.start();

        // when the first animation ends, swap the image and run the second one
        currentAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator.removeAllListeners();

                imageView.setImageDrawable(style.secondImage);

                currentAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, AnimatorIds.flipSecond);
                currentAnimator.setTarget(imageView);
                currentAnimator.start();
            }
        });
    }

    @Override
    public void cancel() {
        if (currentAnimator != null) {
            // Listeners are removed before end(), because end() reports onAnimationEnd, which
            // would otherwise swap the image and start the second flip.
            currentAnimator.removeAllListeners();
            currentAnimator.end();
            currentAnimator.cancel();
        }
    }
}
