/*
 * Puts a LegPagerScroller into a ViewPager so its page changes animate over the given duration,
 * 200 ms by default.
 */
package legs.ui

import androidx.viewpager.widget.ViewPager

public fun applyScrollerDuration(pager: ViewPager, duration: Int = 200) {
    // Replaces the pager's private scroller through reflection.
    val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
    scrollerField.isAccessible = true
    scrollerField.set(
        pager,
        LegPagerScroller(pager.context, duration)
    )
}
