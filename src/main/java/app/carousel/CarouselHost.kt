/*
 * Declares what the carousel UI needs from its screen: the pager and its adapter, the view binding
 * that holds the toolbar, tabs and button area, and callbacks for user actions.
 */
package app.carousel

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixlelia.lhgroupapp.onboarding.databinding.FragmentCarouselBinding
import app.host.ActivityHost

/**
 * Host contract of the onboarding carousel screen.
 */
interface CarouselHost : ActivityHost {
    val pagerAdapter: FragmentStateAdapter
    val viewPager: ViewPager2
    val toolbarBinding: FragmentCarouselBinding

    fun showCarousel()

    fun onSkipPressed()

    fun onBackPressed()

    fun onSecondaryAction()
}
