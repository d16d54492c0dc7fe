package app.destination2

import com.ixlelia.lhgroupapp.foundation.android.TitleId

/**
 * A flight screen of a bound shown under the given title.
 */
data class TitledNavigation(
    val boundId: String,
    val flightId: String,
    val titleId: TitleId,
) : NavigationEvent
