/*
 * Turns a consolidated baggage status into a string resource and then into text. A shared status
 * is mapped by its BaggageStatus, and the other two cases get fixed texts.
 */
package baggage

import app.flight.status.BaggageStatus
import app.flight.status.ConsolidatedBaggageStatus
import app.locale2.StringResources
import com.ixlelia.lhgroupapp.R

/**
 * The text a passenger reads for the one status all bags of a booking share.
 */
class ConsolidatedBaggageStatusUserDescriptionMapper(private val stringProvider: StringResources) {

	/**
	 * The resource id is chosen first and then passed to getFormatted with no format arguments.
	 */
	fun map(status: ConsolidatedBaggageStatus): String = stringProvider.getFormatted(
		when (status) {
			is ConsolidatedBaggageStatus.SameStatus -> statusText(status.baggageStatus.status)
			// Bags with different statuses, or none seen yet.
			ConsolidatedBaggageStatus.NoChange -> R.string.baggage_status_various
			// Changed gets the same text as a bag with no status.
			ConsolidatedBaggageStatus.Changed -> R.string.baggage_status_unknown
		}
	)

	/**
	 * Several statuses share one text: both in-progress kinds, the three not-loaded kinds and both
	 * arrived kinds. A null status reads as unknown.
	 */
	private fun statusText(status: BaggageStatus?): Int = when (status) {
		BaggageStatus.TAG_ISSUED -> R.string.baggage_status_tag_issued
		BaggageStatus.CHECKED_IN -> R.string.baggage_status_checked_in
		BaggageStatus.IN_PROGRESS, BaggageStatus.TRANSFER_IN_PROGRESS -> R.string.baggage_status_in_progress
		BaggageStatus.LOADED_ON_AIRCRAFT -> R.string.baggage_status_loaded
		BaggageStatus.NOT_LOADED_ON_AIRCRAFT, BaggageStatus.OFFLOADING, BaggageStatus.OFFLOADED -> R.string.baggage_status_not_loaded
		BaggageStatus.ARRIVED_AT_AIRPORT, BaggageStatus.BAG_ARRIVED -> R.string.baggage_status_arrived
		BaggageStatus.NOT_ARRIVED_AT_AIRPORT -> R.string.baggage_status_not_arrived
		null -> R.string.baggage_status_unknown
	}
}
