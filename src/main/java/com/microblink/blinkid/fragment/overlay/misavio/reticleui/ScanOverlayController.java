/*
 * Drives a document-scanning overlay's reticle, status text, card animations, vibration and
 * accessibility announcements from one current ScanState. createOverlayView must run first: it
 * settles the strings and style, inflates the layout, binds the views the other methods use and
 * decides whether vibration can be used. Scanner callbacks map each event to a state plus hint
 * text and pass it either to requestState, which enforces the current state's minimum display
 * time, or straight to setState. setState records the time and swaps the state field on the
 * calling thread, but it posts the view work to a main-looper handler. Delayed transitions go
 * through that same handler, and stopAnimations clears it.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.microblink.blinkid.fragment.overlay.components.feedback.view.SuccessFlashView;
import com.microblink.blinkid.fragment.overlay.reticle.InnerReticleView;
import com.microblink.blinkid.fragment.overlay.reticle.ProgressView;
import com.microblink.blinkid.fragment.overlay.reticle.ReticleView;
import com.microblink.blinkid.recognition.Right;
import com.microblink.blinkid.recognition.RightsManager;

import flip.FlipHelper;
import hint.HintSwitcher;
import layout.LayoutIds;
import message.MessageDelay;
import message.MessageStyle;
import overlay.OverlayPresenter;
import overlay.OverlayPresenter.OverlayErrorType;
import resources.ResourceIds;
import resources.ResourceStrings;
import rotation.CardRotation;
import scan.IssueType;
import scan.OverlayHost;
import text.TextSwitchHelper;
import app.scan.ui.TorchButton;

public class ScanOverlayController implements OverlayPresenter {
    private ViewGroup rootView;
    private ReticleView reticleView;
    private InnerReticleView innerReticle;
    private ProgressView progressView;
    private FrameLayout container;
    private SuccessFlashView successFlash;
    private ImageView iconView;
    protected OnboardingStrings strings;
    private HintSwitcher hintSwitcher;
    private TextSwitchHelper textSwitchHelper;
    private ReticleStyle style;
    private RecognitionMode mode;
    // Helper that handles the onboarding mode (activated via the help button)
    private final ReticleOnboardingController flipHelper;
    /**
     * Every view update and every delayed transition is posted here, so removing its callbacks in
     * stopAnimations also drops scheduled state changes.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced synchronously in setState, before the posted view work runs, so requestState always
     * compares against the latest state set, even if the views still show an older one.
     */
    protected ScanState state = ScanState.SENSING_START;
    /**
     * Starts at 0, so the first requestState passes the minimum-duration test, because the current
     * time minus 0 exceeds every minDurationMs.
     */
    private long stateChangedAt = 0;

    /**
     * cardFlipped, isTurnPage and rotation are set together by onCardFlipped and cleared by reset;
     * they pick the instruction and warning strings after the first side.
     */
    private boolean cardFlipped = false;
    private boolean useSensingText = false;
    private boolean isTurnPage = false;
    private CardRotation rotation = CardRotation.Zero;

    /**
     * Holds the animation currently running in the container; applyState cancels it before
     * starting the next state's transition.
     */
    private ImageTransition cardAnimator = ImageTransition.NONE;

    private final boolean iconEnabled;
    private final boolean accessibilityEnabled;
    private final boolean showCardAnimator;
    private final boolean showHelpButton;
    private final boolean vibrationAllowed;
    private final int styleId;
    private final boolean showLogo;
    private final boolean showBackButton;
    private Vibrator vibrator;
    /**
     * Starts from the constructor default and is forced to false in createOverlayView when the
     * VIBRATE permission is not granted.
     */
    private boolean vibrationEnabled;


    protected String hintText;      // Text that is displayed when a mandatory field is missing


    public ScanOverlayController(@Deprecated boolean iconEnabled, boolean accessibilityEnabled,
                                 boolean showCardAnimator, boolean showHelpButton,
                                 boolean vibrationAllowed, boolean vibrationEnabledByDefault,
                                 OnboardingStrings strings, int styleId,
                                 boolean showLogo, boolean showBackButton) {
        this.iconEnabled = iconEnabled;
        this.accessibilityEnabled = accessibilityEnabled;
        this.showCardAnimator = showCardAnimator;
        this.showHelpButton = showHelpButton;
        this.vibrationAllowed = vibrationAllowed;
        this.vibrationEnabled = vibrationEnabledByDefault;
        this.strings = strings;
        this.styleId = styleId;
        this.showLogo = showLogo;
        this.showBackButton = showBackButton;
        // The onboarding controller exists only when card animation or the help button is
        // requested; otherwise it is null and getFlipHelper returns null.
        if (showCardAnimator || showHelpButton) {
            flipHelper = new ReticleOnboardingController(showCardAnimator, showHelpButton);
        } else {
            flipHelper = null;
        }
    }

    /**
     * Issues a short vibration to accompany a state change.
     * Does nothing if vibration has been disabled, or if no vibrator is available.
     */
    private void vibrateBriefly(){
        if (vibrationEnabled && vibrator != null) {
            // One-shot pulse of 100 ms at amplitude 50 on the 1–255 scale; VibrationEffect needs
            // API level 26.
            vibrator.vibrate(VibrationEffect.createOneShot(100, 50));
        }
    }

    public interface Callback {
        void onComplete();
    }

    /**
     * Shows the production watermark unless the license allows removing it.
     */
    private static void showProductionOverlay(ViewGroup overlayView) {
        ImageView production = overlayView.findViewById(ResourceIds.productionOverlay);
        // The watermark is hidden only if the rights manager is initialized and grants the removal
        // right; this method only ever makes it visible, never hides it.
        boolean licenseAllowsOverlayRemoval = RightsManager.isInitialized() && RightsManager.hasRight(Right.ALLOW_REMOVE_PRODUCTION_OVERLAY);
        if (!licenseAllowsOverlayRemoval) {
            production.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passed to TextSwitchHelper as its styler, so it runs on the status text views; line spacing
     * adds 4 px with a multiplier of 1.
     */
    private void applyHeadlineStyle(TextView textView) {
        textView.setLineSpacing(4, 1);
        textView.setTextAppearance(
                textView.getContext(),
                style.dialogBackgroundColor
        );
    }

    /**
     * Method that applies changes related to given state on views.
     * @param prev previous state
     * @param state new (current) state
     * @param text text that should be displayed on reticle
     */
    private void applyState(ScanState prev, ScanState state, String text) {
        // Cancelling first keeps the previous state's animation from overlapping the new one in
        // the same container.
        cardAnimator.cancel();
        // Visibility and animation flags read this.state, the latest state set by the time this
        // posted runnable runs, while the reticle type and the success checks use the state
        // argument.
        progressView.setVisibility(this.state.shouldShowProgress ? View.VISIBLE : View.GONE);
        innerReticle.setVisibility(this.state.shouldShowInnerReticle ? View.VISIBLE : View.GONE);
        reticleView.setType(state.reticleType);

        // After leaving a detection error, the new state's delay mode is asked through
        // afterDetectionError, so the text timing can differ from its plain delayMode.
        if (prev.isDetectionError) {
            MessageDelay messageDelay = this.state.delayMode.afterDetectionError();
            switch (messageDelay) {
                case IMMEDIATE:
                    textSwitchHelper.showTextNow(text);
                    break;
                case DELAYED:
                    textSwitchHelper.showTextDelayed(text);
                    break;
            }
        } else {
            // Otherwise delayMode applies directly; for example, SENSING_START shows its text at
            // once, while SENSING uses DELAYED.
            switch (this.state.delayMode) {
                case IMMEDIATE:
                    textSwitchHelper.showTextNow(text);
                    break;
                case DELAYED:
                    textSwitchHelper.showTextDelayed(text);
                    break;
            }
        }

        // Only FLIP_CARD and TURN_PAGE carry a real animation. CardRotation is mapped to the
        // animation's rotation, and Zero, which no case matches, stays ZERO.
        cardAnimator = this.state.cardAnimator;
        ImageTransition.Rotation r = ImageTransition.Rotation.ZERO;
        switch (rotation) {
            case UpsideDown:
                r = ImageTransition.Rotation.UPSIDE_DOWN;
                break;
            case Clockwise90:
                r = ImageTransition.Rotation.CLOCKWISE_90;
                break;
            case CounterClockwise90:
                r = ImageTransition.Rotation.COUNTER_CLOCKWISE_90;
                break;
        }
        cardAnimator.show(r, container, style);

        innerReticle.setAnimationEnabled(this.state.shouldShowInnerReticle);
        progressView.setAnimationEnabled(this.state.shouldShowProgress);

        // Full success vibrates, announces and plays the flash, while first-side success only
        // vibrates and announces.
        if (state == ScanState.SUCCESS) {
            vibrateBriefly();

            // Announce the change on accessibility
            rootView.announceForAccessibility(rootView.getContext().getString(ResourceStrings.successAnnouncement));
            successFlash.setVisibility(View.VISIBLE);
            successFlash.startFlash();
        } else if (state == ScanState.SUCCESS_FIRST_SIDE) {
            vibrateBriefly();

            // Announce the change on accessibility
            rootView.announceForAccessibility(rootView.getContext().getString(ResourceStrings.firstSideSuccessAnnouncement));
        }
    }

    /**
     * The icon is kept only when showLogo and iconEnabled are both true; otherwise the field is
     * set to null, so the accessibility code skips it and createFrontLayer binds a null view.
     */
    private void setupIcon(ViewGroup overlayView) {
        iconView = overlayView.findViewById(ResourceIds.logoIcon);
        if (showLogo && iconEnabled) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
            iconView = null;
        }
    }

    private void setupHintSwitcher(ViewGroup overlayView) {
        ViewSwitcher hintViewSwitcher = overlayView.findViewById(ResourceIds.hintSwitcher);
        // Hint labels are styled by applyLabelStyle, which uses the onboarding text colour.
        hintSwitcher = new HintSwitcher(hintViewSwitcher, strings.helpTooltip, style.titleBarBackground, this::applyLabelStyle);
    }

    private void setupTextSwitcher(ViewGroup overlayView) {
        TextSwitcher textSwitcher = overlayView.findViewById(ResourceIds.statusTextSwitcher);
        Drawable background = style.reticleDrawable;
        if (background != null) {
            // The drawable from the style is tinted in place; SRC_IN keeps its shape and replaces
            // its colour with the page indicator colour.
            background.setColorFilter(style.pageIndicatorColor, PorterDuff.Mode.SRC_IN);
        }
        textSwitcher.setBackground(background);

        textSwitchHelper = new TextSwitchHelper(textSwitcher, this::applyHeadlineStyle);
        textSwitchHelper.setAnimationEnabled(false);
    }

    /**
     * Handed to the onboarding controller as a callback that turns accessibility back on for the
     * overlay views.
     */
    private void enableAccessibility() {
        setAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private void setAccessibilityMode(int importantForAccessibility) {
        // Does nothing until createOverlayView has assigned rootView, which it does last.
        if (rootView != null) {

            View backButton = rootView.findViewById(ResourceIds.backButton);
            View closeButton = rootView.findViewById(ResourceIds.helpButton);
            TextSwitcher lcdTitlebarTextView = rootView.findViewById(ResourceIds.statusTextSwitcher);
            // Only the text view the switcher currently shows is included, not the one it holds in
            // reserve.
            View currentTitleView = lcdTitlebarTextView.getCurrentView();

            View[] views = {
                    backButton,
                    iconView,
                    closeButton,
                    reticleView,
                    iconView,
                    container,
                    innerReticle,
                    successFlash,
                    progressView,
                    currentTitleView
            };

            // Null entries are skipped, such as iconView after setupIcon cleared it, or a button
            // absent from the layout.
            for (View v : views) {
                if (v != null) {
                    v.setImportantForAccessibility(importantForAccessibility);
                }
            }
        }
    }

    private static void navigateBack(Activity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * Only wired when the onboarding controller exists. The overlay views are hidden from
     * accessibility while onboarding is shown, and enableAccessibility restores them.
     */
    private void onHelpClicked(View v) {
        flipHelper.showFirstPage();
        setAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void setupHelpButton(ViewGroup overlayView) {
        if (showHelpButton && flipHelper != null) {
            ImageButton manualButton = overlayView.findViewById(ResourceIds.helpButton);

            // The help button's image is the style's background drawable. If that is a layer list,
            // the foreground and background layers are tinted separately when present, and any
            // other drawable is used as is.
            Drawable background = style.backgroundDrawable;
            if (background instanceof LayerDrawable){
                LayerDrawable layers = (LayerDrawable) background;

                if (layers.findDrawableByLayerId(ResourceIds.helpButtonForegroundLayer) != null){
                    layers.findDrawableByLayerId(ResourceIds.helpButtonForegroundLayer).setColorFilter(style.dialogTextStyle, PorterDuff.Mode.SRC_IN);
                }
                if (layers.findDrawableByLayerId(ResourceIds.helpButtonBackgroundLayer) != null){
                    layers.findDrawableByLayerId(ResourceIds.helpButtonBackgroundLayer).setColorFilter(style.hintTextStyle, PorterDuff.Mode.SRC_IN);
                }
                background = layers;
            }
            manualButton.setImageDrawable(background);

            manualButton.setVisibility(View.VISIBLE);
            manualButton.setOnClickListener(this::onHelpClicked);
        }
    }

    /**
     * Shown only when showBackButton and iconEnabled are both true; a click forwards to the
     * activity's onBackPressed.
     */
    private void setupBackButton(ViewGroup overlayView, Activity activity) {
        ImageView backButton = overlayView.findViewById(ResourceIds.backButton);
        if (showBackButton && iconEnabled) {
            backButton.setImageDrawable(style.activeDot);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(v -> navigateBack(activity, v));
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    private void applyLabelStyle(TextView labelView) {
        labelView.setLineSpacing(4, 1);
        labelView.setTextAppearance(
                labelView.getContext(),
                style.onboardingTextColor
        );
    }

    /**
     * Always reached through mainHandler, so applyState touches views only on the main thread.
     */
    private void runState(ScanState prev, ScanState state, String text) {
        applyState(prev, state, text);
    }

    private void setStateNow(ScanState state, String text) {
        setState(state, text);
    }

    /**
     * The delay is in milliseconds. The eventual setState stamps its own time, so the new state's
     * minimum duration counts from when it actually takes effect.
     */
    private void setStateDelayed(ScanState state, String text, long delay) {
        mainHandler.postDelayed(() -> setStateNow(state, text), delay);
    }

    /**
     * Immediately sets a new state.
     */
    public void setState(ScanState state, String text) {
        // Bypasses every minimum-duration check; use requestState when an event should respect the
        // current state's display time.
        stateChangedAt = System.currentTimeMillis();
        ScanState prev = this.state;
        this.state = state;
        mainHandler.post(() -> runState(prev, state, text));
    }

    /**
     * Attempts to set the new state.
     * If the current state is shown longer than the minimum duration, immediately sets new state.
     * Otherwise, the request is ignored.
     */
    public void requestState(ScanState state, String text) {
        // Repeating the current state refreshes its timestamp and so extends its display.
        // DOCUMENT_NOT_FULLY_VISIBLE is excluded, so its 3000 ms always counts from when it was
        // entered.
        if (this.state == state) {
            if (this.state != ScanState.DOCUMENT_NOT_FULLY_VISIBLE) {
                stateChangedAt = System.currentTimeMillis();
            }
            return;
        }

        /*
        Here we must allow ourselves to replace state immediately in in these edge cases:
        1. If new state is showing error dialog
        2. If current state is showing success
        3. If current state is showing Detection Error, new state is showing Processing
        4. If we are in Processing state and new state is a processing error
        5. Current state's minimum display time has passed
        else, do not let older results change currently active state until minimum time passes
        (prevents jumpy transitions).
        */
        if (state == ScanState.ERROR_DIALOG ||
            this.state == ScanState.SUCCESS ||
            (this.state.isDetectionError && state == ScanState.PROCESSING) ||
            (this.state == ScanState.PROCESSING && state.isProcessingError) ||
            System.currentTimeMillis() - stateChangedAt >= this.state.minDurationMs) {
            // Rejected requests are dropped, not queued, and vibration happens only for accepted
            // error states. Example: BLUR_DETECTED was entered 600 ms ago with a 1000 ms minimum,
            // so a GLARE_DETECTED request is ignored and one at 1000 ms is accepted. PROCESSING
            // can replace CAMERA_TOO_HIGH at once because that state is a detection error, but it
            // must wait out BLUR_DETECTED, which is a processing error.
            if (state.isDetectionError || state.isProcessingError) {
                vibrateBriefly();
            }
            setState(state, text);
            return;
        }
    }

    /**
     * Sets strings to defaults if none were provided, then replaces them
     * with mode-specific ones for some modes.
     */
    protected final void initStrings(Activity activity) {
        // Defaults are used only when the constructor received null strings.
        if (strings == null) {
            strings = com.microblink.blinkid.fragment.overlay.misavio.reticleui.OnboardingStrings.createDefault(activity);
        }

        // mode comes from setMode and only matters if set before createOverlayView. For PhotoId,
        // Barcode and Mrz, the strings are rebuilt from the builder with only the instructions
        // set, so constructor-supplied strings are not kept.
        if (mode != null) {
            // Some modes replace the strings with mode-specific ones.
            switch (mode) {
                case FullRecognition:
                    break;
                case PhotoId:
                    strings = new OnboardingStrings.OverlayTextsBuilder(activity)
                            .setInstructions(activity.getString(ResourceStrings.photoIdInstructions))
                            .build();
                    break;
                case Barcode:
                    strings = new OnboardingStrings.OverlayTextsBuilder(activity)
                            .setInstructions(activity.getString(ResourceStrings.barcodeInstructions))
                            .build();
                    break;
                case Mrz:
                    strings = new OnboardingStrings.OverlayTextsBuilder(activity)
                            .setInstructions(activity.getString(ResourceStrings.mrzInstructions))
                            .build();
                    break;
            }
        }
    }

    @Override
    public void stopAnimations() {
        successFlash.cancelFlash();
        reticleView.clearAnimation();
        innerReticle.setAnimationEnabled(false);
        progressView.setAnimationEnabled(false);
        // Removes every pending post, including delayed state changes and not-yet-applied view
        // updates, while this.state keeps whatever was last set.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setAccessibilityHint(boolean isHintVisible) {
        // Without accessibility enabled, the hint switcher is not toggled either. When enabled,
        // the announcement and content description go on the icon only if it exists.
        if (accessibilityEnabled) {
            if (isHintVisible) {
                if (iconView != null) {
                    iconView.announceForAccessibility(iconView.getContext().getString(ResourceStrings.hintShownAnnouncement));
                    iconView.setContentDescription(iconView.getContext().getString(ResourceStrings.hintShownDescription));
                }
                hintSwitcher.showHint();
            } else {
                if (iconView != null) {
                    iconView.announceForAccessibility(iconView.getContext().getString(ResourceStrings.hintHiddenAnnouncement));
                    iconView.setContentDescription(iconView.getContext().getString(ResourceStrings.hintHiddenDescription));
                }
                hintSwitcher.hideHint();
            }
        }
    }

    @Override
    public void reset() {
        cardFlipped = false;
        isTurnPage = false;
        rotation = CardRotation.Zero;
        // Both changes go through the handler queue, so SENSING_START's view update runs first and
        // SENSING, posted with no delay, is applied after it. useSensingText is not cleared here.
        setState(ScanState.SENSING_START, strings.firstSideInstructions);
        setStateDelayed(ScanState.SENSING, strings.firstSideInstructions, 0);
    }

    @Override
    public void setHintVisible(boolean hintVisible) {
    }

    @Override
    public MessageStyle getSensingStyle() {
        // Built from the current strings on every call, so strings replaced in initStrings are
        // reflected.
        return new MessageStyle(strings.sensingTitle, strings.sensingMessage, strings.dialogButtonText);
    }

    @Override
    public FlipHelper getFlipHelper() {
        return flipHelper;
    }

    @Override
    public TorchButton createFrontLayer(OverlayHost host) {
        // iconView is null when the logo is hidden, and the torch button is bound to it anyway.
        TorchButton torchButton = new TorchButton();
        torchButton.bind(
                iconView,
                host,
                style.skipIcon,
                style.doneIcon
        );
        return torchButton;
    }

    @Override
    public void onCardFlipped(boolean isTurnPage, CardRotation rotation){
        cardFlipped = true;
        this.isTurnPage = isTurnPage;
        this.rotation = rotation;

        ScanState targetState = (isTurnPage) ? ScanState.TURN_PAGE : ScanState.FLIP_CARD;

        // Repeated flip callbacks while already showing first-side success or the target state do
        // nothing. Example: the first flip shows SUCCESS_FIRST_SIDE now and the target 850 ms
        // later.
        if (this.state != targetState && this.state != ScanState.SUCCESS_FIRST_SIDE) {
            setState(ScanState.SUCCESS_FIRST_SIDE, "");
            String switchHint = strings.flipCardInstructions;
            // Rotation only changes the hint for page turns; a card flip always uses
            // flipCardInstructions.
            if (isTurnPage) {
                switch (rotation) {
                    case UpsideDown:
                    case Zero:
                        switchHint = strings.turnPageInstructions;
                        break;
                    case Clockwise90:
                        switchHint = strings.turnPageClockwiseInstructions;
                        break;
                    case CounterClockwise90:
                        switchHint = strings.turnPageCounterClockwiseInstructions;
                        break;
                    default:
                        break;
                }
            }
            // The delay equals SUCCESS_FIRST_SIDE's minimum duration, so the success state is
            // shown for its full 850 ms before the animation state replaces it.
            setStateDelayed(targetState, switchHint, ScanState.SUCCESS_FIRST_SIDE.minDurationMs);
        }
    }

    @Override
    public void setMode(RecognitionMode mode) {
        this.mode = mode;
    }

    @Override
    public MessageStyle getErrorStyle() {
        return new MessageStyle(strings.errorTitle, strings.errorMessage, strings.dialogButtonText);
    }

    @Override
    public void onError() {
        // A longer, stronger pulse than vibrateBriefly (300 ms at amplitude 100). It vibrates on
        // every call, but the error dialog state is set only once.
        if (vibrationEnabled && vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, 100));
        }
        if (state != ScanState.ERROR_DIALOG) {
            setState(ScanState.ERROR_DIALOG, "");
        }
    }

    @Override
    public void onAfterFlip() {
        String afterFlipText = strings.secondSideInstructions;
        // Sensing instructions win whenever sensing text is in use; otherwise a page turn picks
        // its text by rotation and a card flip keeps the second-side instructions.
        if (useSensingText) {
            afterFlipText = strings.sensingInstructions;
        } else {
            if (isTurnPage) {
                switch (rotation) {
                    case UpsideDown:
                    case Zero:
                    default:
                        afterFlipText = strings.secondPageInstructions;
                        break;
                    case Clockwise90:
                        afterFlipText = strings.secondPageClockwiseInstructions;
                        break;
                    case CounterClockwise90:
                        afterFlipText = strings.secondPageCounterClockwiseInstructions;
                        break;
                }
            }
        }
        // The state is shown first with empty text, then set again 350 ms later with the
        // instructions; setState applies both, because it never compares states.
        setState(ScanState.AFTER_CARD_FLIP, "");
        setStateDelayed(ScanState.AFTER_CARD_FLIP, afterFlipText, 350);
    }

    @Override
    public void setUseSensingText(boolean useSensing) {
        this.useSensingText = useSensing;
    }

    @Override
    public MessageStyle getProcessingStyle() {
        return new MessageStyle(strings.processingTitle, strings.processingMessage, strings.dialogButtonText);
    }

    @Override
    public ViewGroup createOverlayView(Activity activity, OverlayHost host) {
        initStrings(activity);
        // Must exist before any setup call below, because each of them reads colours or drawables
        // from the style.
        style = new ReticleStyle(activity, this.styleId);

        ViewGroup overlayView = (ViewGroup) activity.getLayoutInflater().inflate(LayoutIds.reticleOverlay, host, false);

        // The vibrator is fetched only with the VIBRATE permission; without it, vibration stays
        // off for this controller whatever the default was.
        if (activity.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            vibrator = (Vibrator) overlayView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            vibrationEnabled = false;
        }

        // Each new overlay resets the missing-field text to the default until setMissingFieldsHint
        // replaces it.
        hintText = strings.missingFieldsMessage;

        reticleView = overlayView.findViewById(ResourceIds.reticle);
        reticleView.setColors(style.closeIcon, style.nextIcon, style.previousIcon);
        reticleView.setDimensions(style.nextTextStyle, style.doneTextStyle);

        progressView = overlayView.findViewById(ResourceIds.progressView);
        progressView.setup(style.skipTextStyle);

        container = overlayView.findViewById(ResourceIds.cardContainer);

        innerReticle = overlayView.findViewById(ResourceIds.innerReticle);
        innerReticle.setup(style.skipTextStyle);

        successFlash = overlayView.findViewById(ResourceIds.successFlash);
        successFlash.setup(style.closeTextStyle);

        showProductionOverlay(overlayView);
        setupTextSwitcher(overlayView);

        setupBackButton(overlayView, activity);
        setupIcon(overlayView);
        setupHelpButton(overlayView);
        setupHintSwitcher(overlayView);

        if (showHelpButton || showCardAnimator) {
            if (flipHelper != null) {
                // The activity must be an AppCompatActivity whenever an onboarding controller
                // exists, or this cast throws ClassCastException.
                flipHelper.initialize(overlayView, (AppCompatActivity) activity, style, strings, mode, this::enableAccessibility);
            }
        }

        // add overlay view
        host.addOverlay(overlayView, false);

        // Assigned last; until now setAccessibilityMode does nothing.
        rootView = overlayView;
        return overlayView;
    }

    @Override
    public void pause(int orientation) {
        // Resets both reticle animations and, when onboarding exists, has it rebuild its views.
        innerReticle.resetAnimation();
        progressView.resetAnimation();
        if(flipHelper != null){
            flipHelper.recreateViews();
        }
    }

    @Override
    public long onSuccess() {
        // Returns how long SUCCESS will stay, 750 ms, or 0 when success is already showing, so a
        // repeat call neither restarts the flash nor the timer.
        if (this.state == ScanState.SUCCESS) return 0;

        setState(ScanState.SUCCESS, "");
        return ScanState.SUCCESS.minDurationMs;
    }

    @Override
    public void setMissingFieldsHint(int[] missingFieldsIds, Activity activity) {
        String missingFieldsHint;
        // A per-field message is built only when the activity and ids are given and
        // vibrationAllowed is true. One id uses the single-field format, two ids use the two-field
        // format, and zero or three or more give an empty string. Otherwise the default message is
        // used.
        if (activity != null && missingFieldsIds != null && vibrationAllowed) {
            if (missingFieldsIds.length == 1) {
                missingFieldsHint = activity.getString(ResourceStrings.missingFieldFormat, activity.getString(missingFieldsIds[0]));
            } else if (missingFieldsIds.length == 2) {
                missingFieldsHint = activity.getString(ResourceStrings.missingTwoFieldsFormat, activity.getString(missingFieldsIds[0]), activity.getString(missingFieldsIds[1]));
            } else {
                missingFieldsHint = "";
            }
        } else {
            missingFieldsHint = strings.missingFieldsMessage;
        }

        // Stored for onDetectionError, which shows it with DOCUMENT_NOT_FULLY_VISIBLE.
        hintText = missingFieldsHint;
    }

    @Override
    public void onProcessing() {
        // Goes through requestState, so it waits out the current state's minimum duration unless
        // one of its exceptions applies.
        requestState(ScanState.PROCESSING, "");
    }

    @Override
    public void setFlashEnabled(boolean enabled) {
    }

    @Override
    public MessageStyle getSuccessStyle() {
        return new MessageStyle(strings.successTitle, strings.successMessage, strings.dialogButtonText);
    }

    @Override
    public void onDetectionError(OverlayErrorType overlayErrorType) {
        // Each error maps to the state of the same name, except MANDATORY_FIELD_MISSING, which
        // uses DOCUMENT_NOT_FULLY_VISIBLE with the stored hintText; error types not listed here
        // change nothing.
        switch (overlayErrorType) {
            case FACE_PHOTO_NOT_FULLY_VISIBLE:
                requestState(ScanState.FACE_PHOTO_NOT_FULLY_VISIBLE, strings.facePhotoNotVisibleMessage);
                break;
            case MANDATORY_FIELD_MISSING:
                requestState(ScanState.DOCUMENT_NOT_FULLY_VISIBLE, hintText);
                break;
            case SCANNING_WRONG_SIDE:
                String hint = strings.wrongSideMessage;
                // The wrong-side warning for page turns depends on rotation; cards keep the
                // generic message.
                if (isTurnPage) {
                    switch (rotation) {
                        case UpsideDown:
                        case Zero:
                            hint = strings.wrongPageMessage;
                            break;
                        case Clockwise90:
                            hint = strings.wrongPageClockwiseMessage;
                            break;
                        case CounterClockwise90:
                            hint = strings.wrongPageCounterClockwiseMessage;
                            break;
                        default:
                            break;
                    }
                }
                requestState(ScanState.SCANNING_WRONG_SIDE, hint);
                break;
            case BLUR_DETECTED:
                requestState(ScanState.BLUR_DETECTED, strings.blurMessage);
                break;
            case GLARE_DETECTED:
                requestState(ScanState.GLARE_DETECTED, strings.glareMessage);
                break;
        }
    }

    @Override
    public void onSensing() {
        // Once set, sensing text stays on, because reset does not clear it. The state is applied
        // directly, skipping minimum durations.
        this.useSensingText = true;
        setState(ScanState.SENSING, strings.sensingInstructions);
    }

    @Override
    public void onScanResult(IssueType issueType) {
        // Default hint: first-side instructions before a flip. After a flip, sensing instructions
        // if in use, otherwise second-page or second-side instructions; the switch below then
        // refines the page case by rotation.
        ScanState state = ScanState.SENSING;
        String hint = (cardFlipped) ? ((useSensingText) ? strings.sensingInstructions :
                ((isTurnPage) ? strings.secondPageInstructions : strings.secondSideInstructions)) : strings.firstSideInstructions;
        if (cardFlipped && !useSensingText && isTurnPage) {
            switch (rotation) {
                case UpsideDown:
                case Zero:
                default:
                    hint = strings.secondPageInstructions;
                    break;
                case Clockwise90:
                    hint = strings.secondPageClockwiseInstructions;
                    break;
                case CounterClockwise90:
                    hint = strings.secondPageCounterClockwiseInstructions;
                    break;
            }
        }
        // Successes become PROCESSING and keep the instruction hint. Distance and edge problems
        // switch to their error state and message. Any other issue leaves SENSING. Example:
        // CAMERA_TOO_FAR gives CAMERA_TOO_HIGH, which stays at least 1000 ms unless PROCESSING
        // arrives.
        switch (issueType) {
            case SUCCESS:
            case FALLBACK_SUCCESS:
                state = ScanState.PROCESSING;
                break;
            case CAMERA_TOO_FAR:
                state = ScanState.CAMERA_TOO_HIGH;
                hint = strings.cameraTooFarMessage;
                break;
            case CAMERA_TOO_CLOSE:
            case DOCUMENT_PARTIALLY_VISIBLE:
                state = ScanState.CAMERA_TOO_CLOSE;
                hint = strings.cameraTooCloseMessage;
                break;
            case DOCUMENT_TOO_CLOSE_TO_CAMERA_EDGE:
                state = ScanState.DOCUMENT_TOO_CLOSE_TO_EDGE;
                hint = strings.tooCloseToEdgeMessage;
                break;
        }
        Pair<ScanState, String> result = new Pair<>(state, hint);
        // The pair only bundles state and text; the change still goes through requestState's
        // timing rules.
        requestState(result.first, result.second);
    }
}
