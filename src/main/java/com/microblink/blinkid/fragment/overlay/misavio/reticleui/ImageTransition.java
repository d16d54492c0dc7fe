/*
 * Describes how an image is shown inside a FrameLayout for a given Rotation and how it is stopped
 * later; NONE shows nothing and just hides the layout.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import android.view.View;
import android.widget.FrameLayout;

interface ImageTransition {
    enum Rotation {
        ZERO,
        CLOCKWISE_90,
        COUNTER_CLOCKWISE_90,
        UPSIDE_DOWN
    }

    void show(Rotation rotation, FrameLayout layout, ReticleStyle style);

    void cancel();

    ImageTransition NONE = new ImageTransition() {
        @Override
        public void show(Rotation rotation, FrameLayout layout, ReticleStyle style) {
            // GONE rather than INVISIBLE, so the empty layout takes no space.
            layout.setVisibility(View.GONE);
        }

        @Override
        public void cancel() {
        }
    };
}
