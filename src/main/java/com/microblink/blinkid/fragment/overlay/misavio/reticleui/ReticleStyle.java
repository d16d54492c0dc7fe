/*
 * Reads the reticle and on-boarding look from the theme. The constructor passes the activity, a
 * caller style and StyleIds.defaultReticleStyle to BaseTheme. It then fills each final field
 * through the inherited getDrawable, getColor and getInteger lookups keyed by AttributeIds, and
 * calls load() last. AttributeIds.attributes reaches the base class through the overridden
 * getAttributeIds. ReticleOnboardingController reads the text-appearance, tint and indicator
 * values, and RotatingImageTransition reads firstImage and secondImage.
 */
package com.microblink.blinkid.fragment.overlay.misavio.reticleui;

import app.pnr.ui.BaseTheme;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import res.AttributeIds;
import res.StyleIds;

class ReticleStyle extends BaseTheme {
    /**
     * Drawables for the on-boarding controls and the reticle; firstImage and secondImage are the
     * two images RotatingImageTransition swaps between its two flips.
     */
    final Drawable closeIcon;
    final Drawable nextIcon;
    final Drawable previousIcon;
    final Drawable doneIcon;
    final Drawable skipIcon;
    final Drawable activeDot;
    final Drawable firstImage;
    final Drawable secondImage;
    final Drawable disabledButton;
    final Drawable buttonBackground;
    final Drawable pressedButton;
    final Drawable reticleDrawable;
    final Drawable backgroundDrawable;

    final Drawable titleBarBackground;

    /**
     * ReticleOnboardingController passes several of these straight to setTextAppearance, setTint,
     * setColorFilter or the page indicator, so changing how one is read, getColor or getInteger,
     * changes what those calls receive.
     */
    final int titleStyle;
    final int messageStyle;
    final int pageIndicatorColor;
    final int pageIndicatorStyle;
    final int dialogBackgroundColor;
    final int dialogTextStyle;
    final int hintTextStyle;
    final int skipTextStyle;
    final int nextTextStyle;
    final int doneTextStyle;
    final int closeTextStyle;
    final int introTitleStyle;
    final int introTitleColor;
    final int introMessageStyle;
    final int buttonStyle;
    final int dialogButtonStyle;
    final int pageIndicatorColor2;
    final int dialogTintColor;
    final int onboardingTextColor;
    final int closeButtonColor;

    ReticleStyle(Activity activity, int defStyle) {
        super(activity, defStyle, StyleIds.defaultReticleStyle);

        closeIcon = getDrawable(AttributeIds.closeIcon);
        nextIcon = getDrawable(AttributeIds.nextIcon);
        previousIcon = getDrawable(AttributeIds.previousIcon);
        doneIcon = getDrawable(AttributeIds.doneIcon);
        skipIcon = getDrawable(AttributeIds.skipIcon);
        activeDot = getDrawable(AttributeIds.activeDot);
        firstImage = getDrawable(AttributeIds.firstImage);
        secondImage = getDrawable(AttributeIds.secondImage);
        disabledButton = getDrawable(AttributeIds.disabledButton);
        buttonBackground = getDrawable(AttributeIds.buttonBackground);
        pressedButton = getDrawable(AttributeIds.pressedButton);
        reticleDrawable = getDrawable(AttributeIds.reticleDrawable);
        backgroundDrawable = getDrawable(AttributeIds.backgroundDrawable);
        pageIndicatorColor = getInteger(AttributeIds.pageIndicatorColor);
        dialogBackgroundColor = getColor(AttributeIds.dialogBackgroundColor);
        getDrawable(AttributeIds.dialogMessage);
        titleBarBackground = getDrawable(AttributeIds.titleBarBackground);
        titleStyle = getColor(AttributeIds.titleStyle);
        messageStyle = getColor(AttributeIds.messageStyle);
        onboardingTextColor = getColor(AttributeIds.onboardingTextColor);
        closeButtonColor = getColor(AttributeIds.closeButtonColor);
        pageIndicatorStyle  = getInteger(AttributeIds.pageIndicatorStyle);
        closeTextStyle = getInteger(AttributeIds.closeTextStyle);
        nextTextStyle = getInteger(AttributeIds.nextTextStyle);
        doneTextStyle = getInteger(AttributeIds.doneTextStyle);
        skipTextStyle = getInteger(AttributeIds.skipTextStyle);
        introTitleStyle = getInteger(AttributeIds.introTitleStyle);
        buttonStyle = getColor(AttributeIds.buttonStyle);
        introTitleColor = getColor(AttributeIds.introTitleColor);
        introMessageStyle = getColor(AttributeIds.introMessageStyle);
        dialogButtonStyle = getColor(AttributeIds.dialogButtonStyle);
        pageIndicatorColor2 = getInteger(AttributeIds.pageIndicatorColor2);
        dialogTintColor = getInteger(AttributeIds.dialogTintColor);
        dialogTextStyle = getInteger(AttributeIds.dialogTextStyle);
        hintTextStyle = getInteger(AttributeIds.hintTextStyle);

        // Called only after every field has been assigned.
        load();
    }

    @Override
    protected final int[] getAttributeIds() {
        return AttributeIds.attributes;
    }
}
