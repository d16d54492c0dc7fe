package baggage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/** The baggage screen's arguments: the bound and flight whose bags it shows, and how it was opened. */
data class BelveLioArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BelveLioArgs = BelveLioArgs(
            boundId = requireNotNull(bundle.getString("boundId")),
            flightId = requireNotNull(bundle.getString("flightId")),
            wayOfEntry = (bundle.getSerializable("wayOfEntry") as? FragmentWayOfEntry) ?: FragmentWayOfEntry.FRAGMENT,
        )
    }
}
