package visibility

import android.view.View
import flight.FlightEventVisibilityUiModel

/**
 * Visibilities of the status, time and scheduled-time slots of an upcoming flight row. INVISIBLE
 * rather than GONE, so the slots keep their space.
 */
class VisibilityUiModelMapper {
    /**
     * The status is hidden while the anomaly info box tells it instead, and for a cancelled
     * flight; the best time is hidden for a cancelled flight; the scheduled time always shows.
     */
    fun toVisibilityUiModel(isCancelled: Boolean, showAnomalyInfoBox: Boolean): FlightEventVisibilityUiModel {
        return FlightEventVisibilityUiModel(
            status = if (isCancelled || showAnomalyInfoBox) View.INVISIBLE else View.VISIBLE,
            time = if (isCancelled) View.INVISIBLE else View.VISIBLE,
            scheduledTime = View.VISIBLE,
        )
    }
}
