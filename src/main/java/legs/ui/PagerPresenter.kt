/*
 * Drives a main carousel ViewPager and a grid ViewPager from a PagerHost, keeping them and the
 * view model's selected index in step through PagerController. bindHost must run first: it stores
 * the host, starts observing the view model, sets up both pagers and binds the refresh and banner
 * presenters. One page change listener, created by the controller, is shared by both pagers and
 * cleared on destroy. Page changes are posted, not applied immediately.
 */
package legs.ui

import android.content.Context
import androidx.viewpager.widget.ViewPager
import androidutil.getScreenWidth
import app.datasync.DataSyncBannerPresenter
import app.lifecycle.livedata.asNonNullLiveData
import app.resource.DimenIds
import app.resources2.contextDimensionPixelSize
import app.toggles.SwipeRefreshPresenter
import app.ui.component.PluginHost
import app.ui.extensions.addComposeView
import app.locale2.isNotNull

class PagerPresenter(
    protected val uiController: PagerController,
    private val pullToRefreshComponent: SwipeRefreshPresenter,
    private val dataSyncBannerComponent: DataSyncBannerPresenter
) : PluginHost<PagerHost>() {

    /**
     * Null until createPageListener runs and again after unbindPagers; hasPageListener reads this
     * state.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {
        private fun ViewPager.selectPageNow(position: Int, smooth: Boolean) {
            this.setCurrentItem(position, smooth)
        }
    }

    /**
     * Defers the page change to the view's message queue; the returned Boolean says whether it was
     * queued, and callers here ignore it.
     */
    private fun ViewPager.postPageSelection(position: Int, smooth: Boolean): Boolean {
        return post {
            selectPageNow(position, smooth)
        }
    }

    /**
     * Drops the shared listener and removes every page change listener from both pagers, including
     * any added elsewhere.
     */
    private fun unbindPagers() {
        pageChangeListener = null

        host.mainPager.clearOnPageChangeListeners()
        host.gridPager.clearOnPageChangeListeners()
    }

    private fun setupPager(viewPager: ViewPager, adapter: LegPagerAdapter, margin: Int) {
        viewPager.run {
            pageMargin = margin
            this.adapter = adapter

            applyScrollerDuration(this)
            // Keeps two pages on each side of the current one alive off screen.
            offscreenPageLimit = 2
        }
    }

    /**
     * Negated dimension, so adjacent main pages overlap by that many pixels and peek into view.
     */
    private val peekMargin: Int
        get() = -hostContext.contextDimensionPixelSize(DimenIds.pagerPeekMargin)

    private val hostContext: Context
        get() = host.mainPager.context

    /**
     * Example: screen 1080 px, gap 16, item width 200 gives -(540 + 16 + 100) = -656 as the grid
     * pager's margin.
     */
    private val offset: Int
        get() = -halfScreenWidth - gap - halfItemWidth

    private val gap: Int
        get() = hostContext.contextDimensionPixelSize(DimenIds.pagerGap)

    private val halfItemWidth: Int
        get() = hostContext.contextDimensionPixelSize(DimenIds.pagerItemWidth) / 2

    private val halfScreenWidth: Int
        get() = getScreenWidth(hostContext) / 2

    private fun observeData() {
        host.viewModel.run {
            selectedIndexLiveData.asNonNullLiveData().observe(host.lifecycleOwner, uiController::onSelectedIndexOnGrid)

            // A null value or null content is skipped by the safe calls.
            flightIndexLiveData.asNonNullLiveData().observe(host.lifecycleOwner) { value ->
                value?.getContentIfNotHandled()?.let(uiController::onGridIndexSelected)
            }
        }
    }

    fun selectGridPage(position: Int, smooth: Boolean = true) {
        host.gridPager.postPageSelection(position, smooth)
    }

    fun setGridSelection(value: Int) {
        host.gridPagerAdapter.setPageCount(value)
    }

    fun setSwipeEnabled(enable: Boolean) {
        host.swipeRefreshLayout.setEnabled(enable)
    }

    fun onIndexSelected(position: Int) {
        host.run {
            setPagerIndex(position)
            viewModel.setSelectedIndex(position)
        }
    }

    /**
     * The count goes through the controller, which sets the main count and a grid count of 0 for a
     * single item.
     */
    fun onItemCountChanged(dataCount: Int) {
        uiController.onPagerSizeChanged(dataCount)
    }

    /**
     * addOnPageChangeListeners dereferences the listener with !!, so it must only run when one
     * exists.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)

        if (hasPageListener) {
            addOnPageChangeListeners()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindPagers()
    }

    fun bindHost(host: PagerHost) {
        setHost(host)

        observeData()

        // mainPager gets mainPagerAdapter with the peek margin. gridPager gets gridPagerAdapter
        // with the computed offset.
        setupPager(host.mainPager, host.mainPagerAdapter, peekMargin)
        setupPager(host.gridPager, host.gridPagerAdapter, offset)

        pullToRefreshComponent.bind(host)

        dataSyncBannerComponent.bind(host)
        host.appBar.addComposeView(dataSyncBannerComponent.bannerContent(), 1)
    }

    /**
     * Replaces any earlier listener object; one instance is later added to both pagers, so events
     * from either reach the same controller methods. Scroll offsets are ignored.
     */
    fun createPageListener() {
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                uiController.onScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                uiController.onPageSelected(position)
            }
        }
    }

    val hasPageListener
        get() = pageChangeListener.isNotNull

    fun setPagerIndex(position: Int) {
        host.setPagerPosition(position)
    }

    fun setCarouselSize(value: Int) {
        host.mainPagerAdapter.setPageCount(value)
    }

    fun selectMainPage(position: Int, smooth: Boolean = true) {
        host.mainPager.postPageSelection(position, smooth)
    }

    fun addOnPageChangeListeners() {
        host.mainPager.addOnPageChangeListener(pageChangeListener!!)
        host.gridPager.addOnPageChangeListener(pageChangeListener!!)
    }
}
