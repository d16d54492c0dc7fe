/*
 * Each constant fixes how the overlay looks and how long it must stay: reticle type, whether the
 * inner reticle and progress view show, two error-class flags, text timing, card animation and
 * minimum display time in milliseconds. ScanOverlayController.applyState reads the display fields,
 * and requestState reads the flags and minDurationMs to decide whether a new state may replace the
 * current one.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import com.microblink.blinkid.fragment.overlay.reticle.ReticleView;

import message.MessageDelay;

/**
 *  Represents possible overlay processing states including various errors.
 */
public enum ScanState {
    /**
     * A 0 ms minimum lets any request replace these states at once. SENSING and SENSING_START
     * differ only in whether the text is delayed.
     */
    SENSING(ReticleView.ReticleType.DEFAULT, true, false, false, false, MessageDelay.DELAYED, ImageTransition.NONE, 0),
    SENSING_START(ReticleView.ReticleType.DEFAULT, true, false, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 0),
    PROCESSING(ReticleView.ReticleType.DEFAULT, false, true, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 400),
    SUCCESS(ReticleView.ReticleType.SUCCESS, false, false, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 750),
    SUCCESS_FIRST_SIDE(ReticleView.ReticleType.SUCCESS, false, false, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 850),
    /**
     * Each of these two constants holds a single animation instance, shared by every use of the
     * state; applyState shows it and later cancels it.
     */
    FLIP_CARD(ReticleView.ReticleType.HIDDEN, false, false, false, false, MessageDelay.IMMEDIATE, new RotatingImageTransition(), 2000),
    TURN_PAGE(ReticleView.ReticleType.HIDDEN, false, false, false, false, MessageDelay.IMMEDIATE, new TurnPageAnimation(), 2000),
    AFTER_CARD_FLIP(ReticleView.ReticleType.DEFAULT, true, false, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 0),
    ERROR_DIALOG(ReticleView.ReticleType.HIDDEN, false, false, false, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 0),
    /**
     * These three are detection errors, which PROCESSING may replace immediately.
     */
    CAMERA_TOO_HIGH(ReticleView.ReticleType.ERROR, false, false, true, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1000),
    CAMERA_TOO_CLOSE(ReticleView.ReticleType.ERROR, false, false, true, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1000),
    DOCUMENT_TOO_CLOSE_TO_EDGE(ReticleView.ReticleType.ERROR, false, false, true, false, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1000),
    /**
     * Holds the longest minimum, 3000 ms. This and the next four are processing errors, which may
     * replace PROCESSING immediately.
     */
    DOCUMENT_NOT_FULLY_VISIBLE(ReticleView.ReticleType.ERROR, false, false, false, true, MessageDelay.IMMEDIATE, ImageTransition.NONE, 3000),
    BLUR_DETECTED(ReticleView.ReticleType.ERROR, false, false, false, true, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1000),
    GLARE_DETECTED(ReticleView.ReticleType.ERROR, false, false, false, true, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1000),
    SCANNING_WRONG_SIDE(ReticleView.ReticleType.ERROR, false, false, false, true, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1500),
    FACE_PHOTO_NOT_FULLY_VISIBLE(ReticleView.ReticleType.ERROR, false, false, false, true, MessageDelay.IMMEDIATE, ImageTransition.NONE, 1500);


    public final ReticleView.ReticleType reticleType;
    public final boolean shouldShowInnerReticle;
    public final boolean shouldShowProgress;
    //two flags that are checked to allow/block immediate state change when a new state is requested
    public final boolean isDetectionError;
    public final boolean isProcessingError;

    /**
     * Package-private, read only from within this package, for example by applyState.
     */
    final MessageDelay delayMode;
    public final ImageTransition cardAnimator;

    /**
     * Milliseconds, compared against differences of System.currentTimeMillis values.
     */
    public final long minDurationMs;

    ScanState(ReticleView.ReticleType reticleType, boolean shouldShowInnerReticle, boolean shouldShowProgress, boolean isDetectionError, boolean isProcessingError, MessageDelay delayMode, ImageTransition cardAnimator, long minDurationMs) {
        this.reticleType = reticleType;
        this.shouldShowInnerReticle = shouldShowInnerReticle;
        this.shouldShowProgress = shouldShowProgress;
        this.isDetectionError = isDetectionError;
        this.isProcessingError = isProcessingError;
        this.delayMode = delayMode;
        this.cardAnimator = cardAnimator;
        this.minDurationMs = minDurationMs;
    }
}
