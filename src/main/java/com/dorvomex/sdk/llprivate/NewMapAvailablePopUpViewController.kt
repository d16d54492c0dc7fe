/*
 * Controls a popup inside the map fragment's layout. It finds the popup and its child views,
 * slides the popup in from above when shown, hides it when the close icon is tapped, and applies
 * theme colours and fonts. initViewIDs must run after the fragment has a view and before any other
 * method, because every other method reads lateinit views.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.Paint
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.dorvomex.sdk.R
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment

class NewMapAvailablePopUpViewController(private val llLocusMapsFragment: LLLocusMapsFragment) {
    private lateinit var llNewMapAvailablePopUp: View
    private lateinit var llNewMapAvailableMapImageView: ImageView
    private lateinit var llNewMapAvailableTextVew: TextView
    private lateinit var llNewMapAvailableCloseImageView: ImageView
    /**
     * Offsets are multiples of the popup's own size; vertically a 100px-tall view moves from
     * -100px to 0px.
     */
    val animation: TranslateAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
    /**
     * Runs once per controller, so the 600 ms decelerating slide is ready before any show call
     * starts it.
     */
    init {
        animation .duration = 600
        animation .interpolator = DecelerateInterpolator()
    }


    /**
     * The popup is made visible first so the slide runs on it, from one popup height above its
     * place to its place.
     */
    fun showNewMapAvailablePopUp() {
        llNewMapAvailablePopUp.visibility = View.VISIBLE
        llNewMapAvailablePopUp.startAnimation(animation)
    }

    /**
     * GONE also gives up the popup's layout space, and no animation plays on hide.
     */
    fun hideNewMapAvailablePopUp() {
        llNewMapAvailablePopUp.visibility = View.GONE
    }

    /**
     * requireView throws IllegalStateException if the fragment has no view yet.
     */
    fun initViewIDs() {
        llNewMapAvailablePopUp = llLocusMapsFragment.requireView().findViewById(R.id.llNewMapAvailablePopUp)
        llNewMapAvailableMapImageView = llLocusMapsFragment.requireView().findViewById(R.id.llNewMapAvailableMapImageView)
        llNewMapAvailableTextVew = llLocusMapsFragment.requireView().findViewById(R.id.llNewMapAvailableTextVew)
        llNewMapAvailableCloseImageView = llLocusMapsFragment.requireView().findViewById(R.id.llNewMapAvailableCloseImageView)
    }

    /**
     * Handles only the close icon; taps on the popup body get their listener from
     * setNewMapAvailablePopUpClickListener.
     */
    fun init() {
        llNewMapAvailableCloseImageView.setOnClickListener(LLFaultTolerantClickListener {
            hideNewMapAvailablePopUp()
        })
    }

    /**
     * Replaces any listener set earlier on the popup view.
     */
    fun setNewMapAvailablePopUpClickListener(newMapAvailablePopUpClickListener: LLFaultTolerantClickListener) {
        llNewMapAvailablePopUp.setOnClickListener(newMapAvailablePopUpClickListener)
    }

    fun applyLLUITheme(llUITheme: LLUITheme) {
        applyLLUIThemeToViewBackgroundColor(llUITheme.globalPrimary,llNewMapAvailablePopUp)
        applyLLUIThemeToImageView(llUITheme.globalPrimaryButtonText,llNewMapAvailableMapImageView)
        // OR-ing keeps the existing paint flags and adds underline, so calling this again leaves
        // the text unchanged.
        llNewMapAvailableTextVew.paintFlags = llNewMapAvailableTextVew.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        applyLLUIThemeToTextView(llUITheme.h4Medium,llUITheme.globalPrimaryButtonText,llNewMapAvailableTextVew)
        applyLLUIThemeToImageView(llUITheme.globalPrimaryButtonText,llNewMapAvailableCloseImageView)
    }

}
