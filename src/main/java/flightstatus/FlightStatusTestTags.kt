package flightstatus

import androidx.annotation.IdRes
import com.ixlelia.lhgroupapp.R

/**
 * View ids the flight status screens tag their Compose nodes with, for UI tests.
 */
object FlightStatusTestTags {
    /** One card of the result list. */
    @IdRes
    val resultCard: Int = R.id.flight_status_result_card
}
