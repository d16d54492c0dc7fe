package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * An app bar that moves only with the scrolling content: dragging the bar itself does nothing.
 */
class NonDraggableAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs), CoordinatorLayout.AttachedBehavior {

    /** Whether the bar is fully shown, kept up to date from its offset. */
    private var expanded = true

    init {
        addOnOffsetChangedListener(OnOffsetChangedListener { _, verticalOffset -> expanded = verticalOffset == 0 })
    }

    /** Stores whether the bar is expanded under [key], for [restoreState] with the same key. */
    fun saveState(key: String, bundle: Bundle) {
        bundle.putBoolean(key, expanded)
    }

    /** Expands or collapses the bar, without animation, as stored under [key]; nothing stored leaves it as it is. */
    fun restoreState(key: String, bundle: Bundle) {
        if (bundle.containsKey(key)) {
            setExpanded(bundle.getBoolean(key), false)
        }
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> =
        Behavior().apply {
            setDragCallback(object : Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
            })
        }

    /**
     * Called when a child (a banner) has been removed: the bar is shown fully again, so what is
     * left is laid out from its expanded position.
     */
    fun setScrollingPolicy() {
        setExpanded(true, false)
        requestLayout()
    }
}
