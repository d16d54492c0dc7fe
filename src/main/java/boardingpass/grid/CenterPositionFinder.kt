/*
 * Returns the adapter position of the item crossing the vertical middle of a RecyclerView's
 * on-screen area.
 */
package boardingpass.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.getFirstVisibleItemPosition
import app.ui.extensions.getLastVisibleItemPosition

class CenterPositionFinder {

    /**
     * Reused across calls, so one instance should serve one thread at a time.
     */
    private val visibleRect = Rect()
    private val itemRect = Rect()

    fun findCenterPosition(recyclerView: RecyclerView): Int {
        recyclerView.getGlobalVisibleRect(visibleRect)
        val center = visibleRect.top + (visibleRect.height() / 2)
        // Narrow the visible area to a thin band around its vertical center.
        visibleRect.apply {
            bottom = center + 1
            top = center - 1
        }

        var position = recyclerView.getFirstVisibleItemPosition()
        val lastVisible = recyclerView.getLastVisibleItemPosition()

        // Example: visible top 100 and height 400 give center 300 and band 299–301. If the first
        // visible item ends above 299, or its view is not found, the next position is returned.
        if (position != lastVisible) {
            recyclerView.layoutManager?.findViewByPosition(position)?.also {
                it.getGlobalVisibleRect(itemRect)
            } ?: itemRect.setEmpty()

            if (visibleRect.intersect(itemRect).not()) {
                position++
            }
        }

        return position
    }
}
