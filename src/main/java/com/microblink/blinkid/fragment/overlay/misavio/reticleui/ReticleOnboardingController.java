/*
 * Builds and drives the on-boarding UI in two independent forms switched on at construction. In
 * dialog mode, show() opens a non-cancelable introduction dialog. In overlay mode, initialize()
 * inflates a tooltip header with a countdown timer and a pager of three content pages with close,
 * previous, next and done buttons. initialize() must run first: it picks MRZ, barcode or ID
 * content from the recognition mode and stores the views, style and labels the other methods read.
 * The BaseUrlProvider callback hears onStop when content appears and onPause when it is closed.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import onboarding.BarcodeScanningStartedCallback;
import onboarding.BaseUrlProvider;
import onboarding.FlipHelper;

import com.microblink.blinkid.fragment.overlay.reticle.PageIndicatorView;
import com.microblink.blinkid.fragment.overlay.reticle.TouchInterceptRelativeLayout;

import drawables.DrawableTint;
import layouts.LayoutIds;
import app.pnr.ui.CountdownTimer;
import resources.DrawableLoader;

import res.DrawableIds;
import res.ResourceIds;
import res.StyleIds;

/**
 * Manages on-boarding tooltips for IDs, MRZ and barcodes.
 */
public class ReticleOnboardingController implements FlipHelper {
    /**
     * Both flags are fixed at construction and may both be true; overlayMode guards the public
     * methods that touch the header timer and the pager views.
     */
    private final boolean dialogMode;
    private final boolean overlayMode;
    protected OnboardingStrings labels;
    /**
     * Filled by initialize with three entries each, one per page, but only when a recognition mode
     * is given.
     */
    private String[] onboardingTitles;
    private String[] onboardingMessages;
    private String introductionTitle, introductionMessage;
    private int[] introductionImage;
    private int[][] onboardingImages;
    private AppCompatActivity activity;
    private ReticleStyle style;
    /**
     * Created by setupHeader, so it exists only after initialize has run in overlay mode.
     */
    private CountdownTimer countdownTimer;

    /**
     * Pager holding the on-boarding pages.
     */
    private ViewPager viewPager;

    /**
     * Page indicator instance.
     * {@link #viewPager}
     */
    PageIndicatorView pageIndicator;

    /**
     * If asked to close the on-boarding tooltips this will be called.
     */
    private ScanOverlayController.Callback closeListener;

    /**
     * Root view.
     */
    private View rootView;

    /**
     * Container for the on-boarding pages.
     */
    private FrameLayout onboardingContainer;

    /**
     * Introduction dialog, used in dialog mode.
     */
    private AlertDialog dialog;

    /**
     * Callback notified when the on-boarding is shown or closed.
     */
    public BaseUrlProvider callback;

    public ReticleOnboardingController(boolean dialogMode, boolean overlayMode) {
        new Handler(Looper.getMainLooper());
        this.dialogMode = dialogMode;
        this.overlayMode = overlayMode;
    }

    private void goToPreviousPage(View view) {
        // Clamped at 0, so on the first page the pager is asked for position 0 again rather than
        // -1.
        int position = Math.max(0, viewPager.getCurrentItem() - 1);
        viewPager.N(position, true);
    }

    private void setupHeader(View view, AppCompatActivity activity) {
        TextView title = view.findViewById(ResourceIds.tooltip);
        title.setText(labels.tooltipText);
        title.setTextAppearance(activity, style.closeButtonColor);

        // mutate() gives this background its own state, so the tint set below does not change
        // other users of the same drawable resource.
        Drawable background = DrawableTint.wrap(ContextCompat.getDrawable(activity, DrawableIds.tooltipBackground)).mutate();
        DrawableTint.setTint(background, style.pageIndicatorStyle);
        title.setBackground(background);
        // countdown timer on the tooltip, 3 seconds
        countdownTimer = new CountdownTimer(title, 3000L);
        TouchInterceptRelativeLayout header = view.findViewById(ResourceIds.tooltipLayout);
        // touching the header cancels the countdown timer
        header.setTouchListener(this::cancelTimer);
    }

    /**
     * Same steps as onCloseClicked: hide the pages, notify the callback, then the close listener;
     * callback must already be set because it is called without a check, while closeListener may
     * be null.
     */
    private void onDoneClicked(View view) {
        onboardingContainer.setVisibility(View.GONE);
        callback.onPause();
        if (closeListener != null) {
            closeListener.onComplete();
        }
    }

    private void cancelTimer() {
        countdownTimer.cancel();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it; this button
     * reports onPause when a callback is present.
     */
    private void onDialogPositive(DialogInterface dialogInterface, int which) {
        if (callback != null) {
            callback.onPause();
        }
    }

    private void onCloseClicked(View view) {
        onboardingContainer.setVisibility(View.GONE);
        callback.onPause();
        if (closeListener != null) {
            closeListener.onComplete();
        }
    }

    private void setupPages(View view, AppCompatActivity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page layout is inserted at index 0, so it is drawn beneath the container's other
        // children; recreateViews removes it by id before calling this method again.
        onboardingContainer = view.findViewById(ResourceIds.onboardingContainer);
        onboardingContainer.addView(inflater.inflate(LayoutIds.onboardingPages, (ViewGroup) view, false), 0);

        viewPager = (ViewPager) view.findViewById(ResourceIds.onboardingPager);
        pageIndicator = view.findViewById(ResourceIds.pageIndicator);

        // The indicator receives the number of titles, which is 3 after initialize has picked
        // content.
        pageIndicator.configure(style.introTitleStyle, onboardingTitles.length);
        // onboarding pages
        Button closeButton = view.findViewById(ResourceIds.closeButton);
        closeButton.setText(labels.closeButtonText);
        closeButton.setTextAppearance(activity, style.buttonStyle);
        Button previousButton = view.findViewById(ResourceIds.previousButton);
        previousButton.setText(labels.previousButtonText);
        previousButton.setTextAppearance(activity, style.buttonStyle);
        Button nextButton = (Button) view.findViewById(ResourceIds.nextButton);
        nextButton.setText(labels.nextButtonText);
        nextButton.setTextAppearance(activity, style.buttonStyle);
        Button doneButton = view.findViewById(ResourceIds.doneButton);
        doneButton.setText(labels.doneButtonText);
        doneButton.setTextAppearance(activity, style.buttonStyle);
        // The same adapter instance goes to the pager, the page listener and the next button, so
        // the listener's last-position check and the next button's wrap both use this adapter's
        // c().
        final BarcodeScanningStartedCallback onboardingAdapter = new BarcodeScanningStartedCallback(activity.X3(), onboardingTitles, onboardingMessages, onboardingImages, style.titleStyle, style.messageStyle, style.pageIndicatorColor2);
        viewPager.setAdapter(onboardingAdapter);
        // The listener gets the view passed in here and searches it for the focus target.
        viewPager.c(new OnboardingPageListener(this, closeButton, nextButton, previousButton, doneButton, onboardingAdapter, view));
        closeButton.setOnClickListener(this::onCloseClicked);
        previousButton.setOnClickListener(this::goToPreviousPage);
        nextButton.setOnClickListener(v -> goToNextPage(onboardingAdapter, v));
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void goToNextPage(PagerAdapter onboardingAdapter, View v) {
        // Wraps modulo onboardingAdapter.c(): if that returns 3 and the current item is 2, (2 + 1)
        // % 3 gives 0; on the last position the listener hides the next button anyway.
        int position = (viewPager.getCurrentItem() + 1) % onboardingAdapter.c();
        viewPager.N(position, true);
    }

    /**
     * Start the tooltip countdown timer (overlay mode only).
     */
    @Override
    public void startTimer(final long duration, final boolean restartIfRunning) {
        // countdownTimer is only built in overlay mode, so outside it this call does nothing
        // instead of touching a null timer.
        if (overlayMode) {
            countdownTimer.start(duration, restartIfRunning);
        }
    }

    /**
     * Pause and reset the countdown timer (overlay mode only).
     */
    @Override
    public void pauseTimer() {
        if (overlayMode) {
            countdownTimer.pause();
            countdownTimer.reset();
        }
    }

    /**
     * Set the callback for the controller.
     */
    @Override
    public void setListener(BaseUrlProvider callback) {
        this.callback = callback;
    }

    /**
     * Show the introduction dialog, or resume right away when not in dialog mode.
     */
    @Override
    public void show(Context context) {
        // Without dialog mode nothing is shown; the callback gets onResume at once, so the caller
        // continues without waiting for a dialog.
        if (!dialogMode) {
            if (callback != null) {
                callback.onResume();
            }
            return;
        }
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies its own window for the view.
        final View tutorialView = inflater.inflate(LayoutIds.introductionDialog, null);

        TextView titleLabel = tutorialView.findViewById(ResourceIds.introductionTitle);
        titleLabel.setText(introductionTitle);
        titleLabel.setTextAppearance(context, style.introTitleColor);

        TextView tutorialMessageLabel = tutorialView.findViewById(ResourceIds.introductionMessage);
        tutorialMessageLabel.setText(introductionMessage);
        tutorialMessageLabel.setTextAppearance(context, style.introMessageStyle);

        ImageView imageView = tutorialView.findViewById(ResourceIds.introductionImage);

        // Each id becomes one layer, drawn in array order with the first at the bottom; with no
        // ids the view stays empty but is still made visible below.
        if (introductionImage != null) {
            final Drawable[] layers = new Drawable[introductionImage.length];
            for (int i = 0; i < introductionImage.length; i++) {
                layers[i] = DrawableLoader.getDrawable(inflater.getContext(), introductionImage[i]);
            }
            imageView.setImageDrawable(new LayerDrawable(layers));
        }

        imageView.setVisibility(View.VISIBLE);
        // Not cancelable, so the user can only close it with the positive button, labelled with
        // the done text, which leads to onPause.
        dialog = new AlertDialog.Builder(context, StyleIds.onboardingDialog)
                .setView(tutorialView)
                .setPositiveButton(labels.doneButtonText, this::onDialogPositive)
                .setCancelable(false)
                .create();

        // onStop is sent before the dialog appears; with ReticleTimerController this stops the
        // overlay and pauses the tooltip timer.
        if (callback != null) {
            callback.onStop();
        }
        dialog.show();

        // The button is read only after show() and may be null, in which case its styling is
        // skipped.
        TextView pButton = ((TextView) dialog.getButton(Dialog.BUTTON_POSITIVE));

        if (pButton != null) {
            pButton.setTextAppearance(context, style.dialogButtonStyle);
        }

        // PorterDuff SRC replaces the colors the window background draws with dialogTintColor.
        Drawable d = dialog.getWindow().getDecorView().getBackground();
        d.setColorFilter(style.dialogTintColor, PorterDuff.Mode.SRC);
    }

    /**
     * Rebuilds the UI, for example after a configuration change. A showing dialog is dismissed and a
     * new one is built from its context. callback must be set, because it is used here without a
     * check.
     */
    public void recreateViews() {
        // dialog.getContext() is still read after dismiss and gives show() the same context;
        // show() then assigns a new dialog to the field, and callback gets onPause before show()
        // sends onStop.
        if (dialogMode && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            callback.onPause();
            show(dialog.getContext());
        }

        // Only the pages are rebuilt here; the header and its countdown timer from setupHeader are
        // kept.
        if (overlayMode) {
            // Visibility and page are captured before the old pages are removed, so the rebuilt
            // pager can return to them.
            final int visibility = onboardingContainer.getVisibility();
            final int pageNumber = viewPager.getCurrentItem();
            onboardingContainer.removeView(rootView.findViewById(ResourceIds.onboardingPages));
            // Only a visible on-boarding reports onPause here, and showFirstPage then reports
            // onStop again for the rebuilt pages.
            if (visibility == View.VISIBLE) {
                callback.onPause();
            }

            setupPages(rootView, activity);
            if (visibility == View.VISIBLE) {
                showFirstPage();
                // showFirstPage asks for position 0, so the saved page is applied after it: a user
                // on page 2 stays on page 2 in the new pager.
                viewPager.setCurrentItem(pageNumber);
            }
        }
    }

    public void initialize(View rootView, AppCompatActivity activity, ReticleStyle style, OnboardingStrings labels, RecognitionMode recognitionMode, ScanOverlayController.Callback closeListener) {
        this.labels = labels;
        this.style = style;
        this.rootView = rootView;
        this.activity = activity;
        this.closeListener = closeListener;

        // A null mode leaves all content fields unset, and setupPages reads onboardingTitles, so
        // overlay mode needs a non-null mode.
        if (recognitionMode != null) {
            // Mrz and Barcode have their own content, and every other mode falls through to the ID
            // content; each branch fills three pages from entries 0 to 2.
            switch (recognitionMode) {
                case Mrz:
                    introductionImage = OnboardingContent.MRZ.introductionImage;
                    onboardingImages = holder(OnboardingContent.MRZ.firstOnboardingImage, OnboardingContent.MRZ.secondOnboardingImage, OnboardingContent.MRZ.thirdOnboardingImage);
                    introductionTitle = activity.getResources().getString(OnboardingContent.MRZ.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingContent.MRZ.introductionMessage);
                    onboardingTitles = holder(activity.getResources().getString(OnboardingContent.MRZ.onboardingTitles[0]), activity.getResources().getString(OnboardingContent.MRZ.onboardingTitles[1]), activity.getResources().getString(OnboardingContent.MRZ.onboardingTitles[2]));
                    onboardingMessages = holder(activity.getResources().getString(OnboardingContent.MRZ.onboardingMessages[0]), activity.getResources().getString(OnboardingContent.MRZ.onboardingMessages[1]), activity.getResources().getString(OnboardingContent.MRZ.onboardingMessages[2]));
                    break;
                case Barcode:
                    introductionImage = OnboardingContent.BARCODE.introductionImage;
                    onboardingImages = holder(OnboardingContent.BARCODE.firstOnboardingImage, OnboardingContent.BARCODE.secondOnboardingImage, OnboardingContent.BARCODE.thirdOnboardingImage);
                    introductionTitle = activity.getResources().getString(OnboardingContent.BARCODE.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingContent.BARCODE.introductionMessage);
                    onboardingTitles = holder(activity.getResources().getString(OnboardingContent.BARCODE.onboardingTitles[0]), activity.getResources().getString(OnboardingContent.BARCODE.onboardingTitles[1]), activity.getResources().getString(OnboardingContent.BARCODE.onboardingTitles[2]));
                    onboardingMessages = holder(activity.getResources().getString(OnboardingContent.BARCODE.onboardingMessages[0]), activity.getResources().getString(OnboardingContent.BARCODE.onboardingMessages[1]), activity.getResources().getString(OnboardingContent.BARCODE.onboardingMessages[2]));
                    break;
                default:
                    introductionImage = OnboardingContent.ID.introductionImage;
                    onboardingImages = holder(OnboardingContent.ID.firstOnboardingImage, OnboardingContent.ID.secondOnboardingImage, OnboardingContent.ID.thirdOnboardingImage);
                    introductionTitle = activity.getResources().getString(OnboardingContent.ID.introductionTitle);
                    introductionMessage = activity.getResources().getString(OnboardingContent.ID.introductionMessage);
                    onboardingTitles = holder(activity.getResources().getString(OnboardingContent.ID.onboardingTitles[0]), activity.getResources().getString(OnboardingContent.ID.onboardingTitles[1]), activity.getResources().getString(OnboardingContent.ID.onboardingTitles[2]));
                    onboardingMessages = holder(activity.getResources().getString(OnboardingContent.ID.onboardingMessages[0]), activity.getResources().getString(OnboardingContent.ID.onboardingMessages[1]), activity.getResources().getString(OnboardingContent.ID.onboardingMessages[2]));
                    break;
            }
        }
        // setupHeader runs first because it creates countdownTimer; both methods read the style
        // and labels stored above.
        if (overlayMode) {
            setupHeader(rootView, activity);
            setupPages(rootView, activity);
        }
    }

    /**
     * Show the first page of the on-boarding tooltips.
     */
    public void showFirstPage() {
        // Outside overlay mode the container and pager are never built, so nothing happens.
        if (overlayMode) {
            onboardingContainer.setVisibility(View.VISIBLE);
            viewPager.N(0, false);
            if (callback != null) {
                // Showing the pages reports onStop, which stays in effect until a close or done
                // click reports onPause.
                callback.onStop();
            }
        }
    }

    /**
     * Fixed at three pages; the strings are stored in the order given.
     */
    private String[] holder(String first, String second, String third) {
        String[] result = new String[3];

        result[0] = first;
        result[1] = second;
        result[2] = third;

        return result;
    }

    /**
     * The three image-id arrays are stored by reference in a new outer array, so the inner arrays
     * are the same ones that come from OnboardingContent.
     */
    private int[][] holder(int[] first, int[] second, int[] third) {
        int[][] result = new int[3][];

        result[0] = first;
        result[1] = second;
        result[2] = third;

        return result;
    }

}
