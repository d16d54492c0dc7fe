package cards

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

/** A bound's card; its item carries the subtitle and, by type, the booking criteria and the (journeyId, flight id) pair. */
class BoundCardModel {

    sealed class Item {
        abstract val subTitle: String

        data class Basic(override val subTitle: String) : Item()

        data class Flight(override val subTitle: String, val flight: Pair<String, String>) : Item()

        data class Criteria(override val subTitle: String, val bookingCriteria: BookingCriteria) : Item()

        data class CriteriaFlight(
            override val subTitle: String,
            val bookingCriteria: BookingCriteria,
            val flight: Pair<String, String>
        ) : Item()
    }
}
