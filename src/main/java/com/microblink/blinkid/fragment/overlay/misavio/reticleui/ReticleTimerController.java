/*
 * Connects an OverlayView to a FlipHelper, and the constructor registers this object as the
 * helper's listener. onPause and onResume both pause the overlay and start the helper's timer with
 * durationMillis, without restarting a timer that is already running. onStop stops the overlay and
 * pauses the timer. onStart asks the helper to show itself, but only once.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import onboarding.BaseUrlProvider;
import onboarding.FlipHelper;

import overlay.OverlayView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ReticleTimerController implements BaseUrlProvider {
    private final OverlayView overlay;
    private final FlipHelper controller;
    private final long durationMillis;
    /**
     * Makes sure the controller is asked to show only once.
     */
    public final AtomicBoolean fired = new AtomicBoolean(false);

    public ReticleTimerController(OverlayView overlay, FlipHelper controller, final long durationMillis) {
        this.overlay = overlay;
        this.controller = controller;
        this.durationMillis = durationMillis;
        controller.setListener(this);
    }

    @Override
    public void onPause() {
        overlay.pause();
        controller.startTimer(durationMillis, false);
    }

    @Override
    public void onStop() {
        overlay.stop();
        controller.pauseTimer();
    }

    @Override
    public void onResume() {
        overlay.pause();
        controller.startTimer(durationMillis, false);
    }

    @Override
    public void onStart() {
        // getAndSet is atomic, so among concurrent callers only the first one sees false and calls
        // show.
        if (!fired.getAndSet(true)) {
            controller.show(overlay.getContext());
        }
    }
}
