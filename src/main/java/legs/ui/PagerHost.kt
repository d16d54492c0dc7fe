package legs.ui

import androidx.viewpager.widget.ViewPager
import app.datasync.DataSyncBannerHost
import app.toggles.SyncRefreshHost
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/**
 * Supplies the two pagers, their adapters, the app bar and the view model. bindHost binds
 * carouselState to mainPager and gridState to gridPager.
 */
interface PagerHost : SyncRefreshHost, DataSyncBannerHost {

    val spanCount: Int
    val gridState: LegPagerAdapter
    val gridPager: ViewPager
    val carouselState: LegPagerAdapter
    val mainPager: ViewPager
    val appBar: NonDraggableAppBarLayout
    val toolbar: ComponentCollapsingToolbarBinding
    val titleText: String
    val subtitleText: String

    val viewModel: FlightLegsViewModel

    fun setPagerPosition(position: Int)
}
