package navigation

import com.ixlelia.lhgroupapp.ActionIds

/**
 * Default values of navigation arguments: the PNR retrieval screen goes on to the navigation start
 * unless its caller names a destination (as NavigationRouter.navigateToDestination does).
 */
object DefaultValues {
    val defaultDestination: Int = ActionIds.startDestination
}
