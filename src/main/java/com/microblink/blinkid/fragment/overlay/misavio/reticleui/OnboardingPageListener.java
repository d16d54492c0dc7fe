/*
 * Keeps the on-boarding buttons and page indicator in step with the pager. The controller builds
 * one listener per page set and gives it the same adapter the pages come from. On each call of c
 * with a position, exactly two of the four buttons are shown. The controller's pageIndicator is
 * then moved to that position and redrawn, and the focus target gets an accessibility focus event.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import onboarding.BarcodeScanningStartedCallback;

import res.ResourceIds;

class OnboardingPageListener extends ViewPager.SimpleOnPageChangeListener {
    final Button closeButton;
    final Button nextButton;
    final Button previousButton;
    final Button doneButton;
    final ReticleOnboardingController owner;
    final BarcodeScanningStartedCallback adapter;
    final View rootView;

    OnboardingPageListener(ReticleOnboardingController owner, Button closeButton, Button nextButton, Button previousButton, Button doneButton, BarcodeScanningStartedCallback adapter, View rootView) {
        this.owner = owner;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.doneButton = doneButton;
        this.adapter = adapter;
        this.rootView = rootView;
    }


    @Override
    public void c(int position) {
        // Position 0 is tested before the last-position check, so if adapter.c() returns 1, close
        // and next are shown, not previous and done.
        if (position == 0) {
            closeButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        } else if (position == adapter.c() - 1){
            closeButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.VISIBLE);
        }
        owner.pageIndicator.setActivePage(position);
        owner.pageIndicator.invalidate();

        // The target is looked up by id each time and may be absent; the event is sent only when
        // it exists and does not already hold focus.
        if (rootView.findViewById(ResourceIds.onboardingFocusTarget) != null && !rootView.findViewById(ResourceIds.onboardingFocusTarget).hasFocus()) {
            rootView.findViewById(ResourceIds.onboardingFocusTarget).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

}
