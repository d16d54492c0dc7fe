/*
 * Drives a paged carousel. bindView must run before any other call, since it takes the pager and
 * adapter from the host and registers a callback that shows, tracks and styles each selected page.
 * Next and Done look up page names by pager position, and finishing clears the expanded flag
 * before leaving.
 */
package app.carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config2.FeatureFlags2
import app.preferences.FlagStore
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import auth.AuthStateStream

class CarouselPresenter(
    private val trackingManager: TrackingManager,
    private val authStateProvider: AuthStateStream,
    private val navigationPreferences: FlagStore,
    private val featureConfig: FeatureFlags2,
    carouselContentProvider: CarouselContentProvider,
) : ComponentHolder<CarouselUiComponent>() {

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: RecyclerView.Adapter<*>
    /**
     * Read once at construction and indexed by pager position, so it needs at least as many
     * entries as the adapter has items, or the lookup throws IndexOutOfBoundsException.
     */
    private val carouselItems: List<CarouselPage> = carouselContentProvider.getPages()

    private fun finishCarousel() {
        navigationPreferences.setExpanded(false)

        // Logged-in users, or every user when feature32 is on, leave through skip; all others go
        // back.
        if (isUserLoggedIn() || featureConfig.feature32) {
            component.host.onSkipPressed()
        } else {
            component.host.onBackPressed()
        }
    }

    private fun isUserLoggedIn(): Boolean = authStateProvider.isProfile()

    fun bindView(uiComponent: CarouselUiComponent) {
        super.attachUiComponent(uiComponent)

        viewPager = uiComponent.host.viewPager
        adapter = uiComponent.host.pagerAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                uiComponent.showPage(position)
                trackingManager.trackPageOpen(carouselItems[position].pageName)
                if (position == adapter.itemCount - 1) {
                    uiComponent.setupLastItemContent()
                } else {
                    uiComponent.setupDefaultContent()
                }
            }
        })
    }

    fun onBack() {
        component.host.showCarousel()
    }

    fun onNextClicked() {
        trackingManager.trackPageView(carouselItems[viewPager.currentItem].pageName)

        val nextPageNumber = viewPager.currentItem + 1
        // With 3 pages, Next on position 2 gives 3 >= 3 and finishes; on position 1 it calls the
        // host's secondary action instead of moving the pager itself.
        if (nextPageNumber >= adapter.itemCount) {
            finishCarousel()
        } else {
            component.host.onSecondaryAction()
        }
    }

    fun onClose() {
        trackingManager.trackOnboardingCarouselScreen()
    }

    fun onDoneClicked() {
        trackingManager.trackPageName(carouselItems[viewPager.currentItem].pageName)
        finishCarousel()
    }
}
