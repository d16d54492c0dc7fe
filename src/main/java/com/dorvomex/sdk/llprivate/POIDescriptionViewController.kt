/*
 * Shows a POI's description clipped to a resource-defined line count with an ellipsis, plus an
 * underlined toggle that switches between the clipped and full text. populateWidgets sets the
 * text, resets to the clipped mode, then posts a check that runs after layout and hides the toggle
 * when the laid-out text already equals the whole description. The click listener set in init
 * flips isDescriptionAbbreviated and reapplies the matching mode, so that flag is shared state
 * between the populate path and the click path.
 */
package com.dorvomex.sdk.llprivate

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dorvomex.sdk.R

internal class POIDescriptionViewController(parentView: View, poiContentItemViewGroup: ViewGroup) : POIContentItemViewController(parentView, poiContentItemViewGroup) {
    private var isDescriptionAbbreviated = true
    private val llPOIViewDescriptionTextView: TextView
    private val llPOIViewDescriptionShowMoreOrLessTextView: TextView

    /**
     * Null, empty or whitespace-only descriptions make this item not shown at all.
     */
    override fun shouldShow(venue: Venue, poi: POI): Boolean =
            poi.description != null && poi.description!!.isNotBlank()

    override fun applyLLUITheme(llUITheme: LLUITheme) {
        applyLLUIThemeToTextView(llUITheme.h2Light, llUITheme.globalPrimaryText, llPOIViewDescriptionTextView)
        applyLLUIThemeToTextView(llUITheme.h2Light, llUITheme.globalPrimaryButton, llPOIViewDescriptionShowMoreOrLessTextView)
        llPOIViewDescriptionShowMoreOrLessTextView.paint.isUnderlineText = true
    }

    override fun depopulateWidgets(llState: LLState) {
    }

    override fun populateWidgets(llState: LLState) {
        // Assumes a POI is selected whenever this item is populated; a null selection throws here.
        val selectedPOI = llState.selectedPOI!!

        llPOIViewDescriptionTextView.text = selectedPOI.description

        // Resets to the clipped mode for each newly shown POI, so an expanded state from a
        // previous POI does not carry over.
        isDescriptionAbbreviated = true
        showAbbreviatedDescription()

        maybeHideShowMoreOrLessTextView(selectedPOI)
    }

    // Runs after layout so the text actually displayed can be compared with the full description
    private fun maybeHideShowMoreOrLessTextView(poi: POI) {
        llPOIViewDescriptionTextView.post {
            // The layout is null until the view has been laid out; in that case the toggle's
            // visibility is left unchanged.
            if (llPOIViewDescriptionTextView.layout != null) {
                val actualDisplayedText = llPOIViewDescriptionTextView.layout.text.toString()
                if (poi.description != null) {
                    if (actualDisplayedText.equals(poi.description!!, true)) { // Case-insensitive: the whole description already fits
                        llPOIViewDescriptionShowMoreOrLessTextView.visibility = View.GONE
                    } else {
                        llPOIViewDescriptionShowMoreOrLessTextView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showAbbreviatedDescription() {
        // The line limit comes from an integer resource, so the clipped height can differ between
        // resource configurations.
        val maxLines = llPOIViewDescriptionShowMoreOrLessTextView.resources.getInteger(R.integer.ll_poi_description_short_max_lines)
        llPOIViewDescriptionTextView.maxLines = maxLines
        llPOIViewDescriptionTextView.ellipsize = TextUtils.TruncateAt.END
        llPOIViewDescriptionShowMoreOrLessTextView.text = llPOIViewDescriptionShowMoreOrLessTextView.resources.getText(R.string.ll_show_more)
    }

    private fun showFullDescription() {
        // Int.MAX_VALUE with no ellipsis lets the text take as many lines as it needs.
        llPOIViewDescriptionTextView.maxLines = Int.MAX_VALUE
        llPOIViewDescriptionTextView.ellipsize = null
        llPOIViewDescriptionShowMoreOrLessTextView.text = llPOIViewDescriptionShowMoreOrLessTextView.resources.getText(R.string.ll_show_less)
    }

    init {
        this.llPOIViewDescriptionTextView = parentView.findViewById<TextView>(R.id.llPOIViewDescriptionTextView)
        this.llPOIViewDescriptionShowMoreOrLessTextView = parentView.findViewById<TextView>(R.id.llPOIViewDescriptionShowMoreOrLessTextView)
        this.llPOIViewDescriptionShowMoreOrLessTextView.setOnClickListener(LLFaultTolerantClickListener {
            // The flag is flipped first, then the mode matching its new value is applied, which
            // also swaps the toggle label between show more and show less.
            isDescriptionAbbreviated = !isDescriptionAbbreviated
            if (isDescriptionAbbreviated) {
                showAbbreviatedDescription()
            } else {
                showFullDescription()
            }
        })
    }
}
