package legs.ui

import androidx.viewpager.widget.ViewPager
import app.datasync.DataSyncBannerHost
import app.toggles.SyncRefreshHost
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/**
 * Supplies the two pagers, their adapters, the app bar and the view model. bindHost binds
 * mainPagerAdapter to mainPager and gridPagerAdapter to gridPager.
 */
interface PagerHost : SyncRefreshHost, DataSyncBannerHost {

    val selectedLegIndex: Int
    val gridPagerAdapter: LegPagerAdapter
    val gridPager: ViewPager
    val mainPagerAdapter: LegPagerAdapter
    val mainPager: ViewPager
    val appBar: NonDraggableAppBarLayout
    val toolbar: ComponentCollapsingToolbarBinding
    val titleText: String
    val subtitleText: String

    val viewModel: FlightLegsViewModel

    fun setPagerPosition(position: Int)
}
