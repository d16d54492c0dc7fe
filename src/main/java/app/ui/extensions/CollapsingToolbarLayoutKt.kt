/*
 * Switches the collapsing toolbar between staying fixed and collapsing on scroll, and sets its
 * collapsed and expanded title fonts, both defaulting to the title font.
 */
package app.ui.extensions

import androidx.core.content.res.ResourcesCompat
import app.resource.FontIds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The cast throws unless the parent is an AppBarLayout, and zero flags stop the toolbar from
 * scrolling.
 */
internal fun CollapsingToolbarLayout.disableScrollFlags() {
    (layoutParams as AppBarLayout.LayoutParams).apply {
        scrollFlags = 0
        // This resolves to the view's own layoutParams, and setting it again makes the view lay
        // out with the new flags.
        layoutParams = this
    }
}

internal fun CollapsingToolbarLayout.enableScrollFlags() {
    layoutParams
        .let { it as AppBarLayout.LayoutParams }
        .apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            layoutParams = this
        }
}

internal fun CollapsingToolbarLayout.setCollapsedFont(id: Int = FontIds.title_font) {
    setCollapsedTitleTypeface(ResourcesCompat.getFont(context, id))
}

internal fun CollapsingToolbarLayout.setExpandedFont(id: Int = FontIds.title_font) {
    setExpandedTitleTypeface(ResourcesCompat.getFont(context, id))
}
