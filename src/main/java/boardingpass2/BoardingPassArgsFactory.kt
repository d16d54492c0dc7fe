package boardingpass2

import android.os.Bundle
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * The boarding pass screen's arguments as a bundle, for a notification's tap that opens it.
 */
class BoardingPassArgsFactory {

    fun createBundle(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, titleId: TitleId): Bundle =
        BoardingPassGridFragmentArgs(boundId, flightId, wayOfEntry, titleId).toBundle()
}
