package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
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
