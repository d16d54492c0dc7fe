/*
 * Defines what the presenter and controller read from the screen: the passenger bar container,
 * view model, tracking id, grid provider, entry route and title id.
 */
package boardingpass2

import android.widget.FrameLayout
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import gridprovider.FlattenedGridProvider
import legs.ui.PagerHost

interface BoardingPassGridView : PagerHost {
    val brasaRenContainer: FrameLayout
    override val viewModel: BoardingPassViewModel
    val trackingId: String

    val flattenedGridProvider: FlattenedGridProvider

    val wayOfEntry: FragmentWayOfEntry
    val titleId: TitleId
}
