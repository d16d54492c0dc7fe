/*
 * Turns pager and view model events into calls on the attached PagerPresenter. Page selections and
 * grid-index events both go to onIndexSelected. A selected index moves both pagers, creating and
 * attaching the shared listener on first use.
 */
package legs.ui

import androidx.viewpager.widget.ViewPager
import app.ui.base.ComponentHolder

class PagerController : ComponentHolder<PagerPresenter>() {

    fun onGridIndexSelected(index: Int) {
        component.onIndexSelected(index)
    }

    fun onScrollStateChanged(state: Int) {
        component.run {
            // Swipe is left unchanged while it is refreshing. Otherwise it is enabled only when the
            // pager is idle.
            if (!host.swipeRefreshLayout.isRefreshing) {
                setSwipeEnabled(state == ViewPager.SCROLL_STATE_IDLE)
            }
        }
    }

    fun onPageSelected(position: Int) {
        component.onIndexSelected(position)
    }

    fun onSelectedIndexOnGrid(index: Int) {
        component.run {
            if (hasPageListener) {
                selectMainPage(index)
                selectGridPage(index)
            } else {
                // The first jump is made without animation, and the listener is attached after
                // both selections are queued.
                createPageListener()

                selectMainPage(index, false)
                selectGridPage(index, false)

                addOnPageChangeListeners()
            }

            setPagerIndex(index)
        }
    }

    fun onPagerSizeChanged(pagerSize: Int) {
        component.run {
            setCarouselSize(pagerSize)
            // The grid adapter gets pagerSize only above one item; for example, 1 gives 0 and 3
            // gives 3.
            setGridSelection(if (pagerSize > 1) pagerSize else 0)
        }
    }
}
