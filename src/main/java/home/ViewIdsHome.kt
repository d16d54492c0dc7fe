package home

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * Navigation ids of the home screen that other features open (a notification's tap lands here).
 */
object ViewIdsHome {
    /**
     * The home tab's destination in the main navigation graph.
     */
    @IdRes
    val homeFragment: Int = R.id.vacationHome
}
