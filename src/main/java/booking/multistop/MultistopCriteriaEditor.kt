/*
 * Applies one edit at a time to a multistop booking's criteria and returns a new copy, leaving the
 * given criteria untouched because each list is copied before it changes. Every airport or date
 * edit other than addLeg and removeLeg also rewrites singleRoute from the first leg, and
 * singleReturnDate as that leg's departure plus config.returnOffsetDays, so the single-trip fields
 * follow leg one. swapLegAirports, setLegDestination and setLegOrigin need an index inside
 * multiStopRoute, because list get and set throw otherwise.
 */
package booking.multistop

import booking.config.BookingCriteriaConfig
import booking.criteria.BookingCriteriaMapper
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import org.joda.time.LocalDate

class MultistopCriteriaEditor(
   private val bookingCriteriaFactory: BookingCriteriaMapper,
   private val config: BookingCriteriaConfig,
) {

   // Departure date of this route moved forward by the configured offset
   private fun BookingOneWayRoute.toSingleReturnDate() =
      departureDate.plusDays(config.returnOffsetDays)

   /**
    * Appends a leg that starts where the last leg ends and on its date, so a last leg FRA to JFK
    * on the 10th yields a new leg from JFK on the 10th; its other fields come from
    * buildOneWayRoute. The list must not be empty, since last() throws on an empty list, and the
    * single-trip fields stay as they are because the first leg does not change.
    */
   fun addLeg(criteria: BookingCriteria): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      val lastOneWayRoute = multistopRoute.last()
      val newOneWayRoute = bookingCriteriaFactory
         .buildOneWayRoute()
         .copy(origin = lastOneWayRoute.destination, departureDate = lastOneWayRoute.departureDate)
      val newMultiStopRoutes = multistopRoute.plusElement(newOneWayRoute)

      return criteria.copy(multiStopRoute = newMultiStopRoutes)
   }

   fun removeLeg(criteria: BookingCriteria, legIndex: Int): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      // Keeps at least one leg: with a single leg, or an index at or past the end, the criteria
      // come back unchanged.
      if (multistopRoute.size <= 1 || legIndex >= multistopRoute.size) return criteria
      val newMultiStopRoutes = multistopRoute.toMutableList().apply { removeAt(legIndex) }
      return criteria.copy(multiStopRoute = newMultiStopRoutes.toList())
   }

   fun swapLegAirports(criteria: BookingCriteria, legIndex: Int): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      // Only the chosen leg is reversed; neighbouring legs keep their airports.
      val newSingleRoute = multistopRoute[legIndex].let {
         it.copy(origin = it.destination, destination = it.origin)
      }
      val newMultiStopRoutes = multistopRoute.toMutableList().apply {
         this[legIndex] = newSingleRoute
      }
      val newOneWayRoute = newMultiStopRoutes.first()
      val newFirstRoute = newMultiStopRoutes.first()

      return criteria.copy(
         singleRoute = newOneWayRoute,
         singleReturnDate = newFirstRoute.toSingleReturnDate(),
         multiStopRoute = newMultiStopRoutes
      )
   }

   fun setLegDestination(
      criteria: BookingCriteria,
      legIndex: Int,
      bookingAirport: BookingAirport,
   ): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      val previousOneWayRoute = multistopRoute[legIndex].copy(destination = bookingAirport)
      val newMultiStopRoutes = multistopRoute.toMutableList().apply {
         this[legIndex] = previousOneWayRoute
      }
      val nextIndex = legIndex + 1
      val nextLegOrigin = multistopRoute.getOrNull(nextIndex)
      // The next leg's origin follows the new destination only when that leg exists and
      // haveIncorrectOriginCode is true for it; for the last leg, getOrNull gives null and nothing
      // more changes.
      if (nextLegOrigin == null || nextLegOrigin.haveIncorrectOriginCode()) {
         multistopRoute.getOrNull(nextIndex)?.copy(origin = bookingAirport)
            ?.let { newMultiStopRoutes.set(nextIndex, it) }
      }
      val newSingleRoute = newMultiStopRoutes.first()
      val newFirstRoute = newMultiStopRoutes.first()
      return criteria.copy(
         singleRoute = newSingleRoute,
         singleReturnDate = newFirstRoute.toSingleReturnDate(),
         multiStopRoute = newMultiStopRoutes,
      )
   }

   fun setLegOrigin(
      criteria: BookingCriteria,
      legIndex: Int,
      bookingAirport: BookingAirport,
   ): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      // Unlike setLegDestination, the neighbouring leg is not touched here.
      val nextOneWayRoute = multistopRoute[legIndex].copy(origin = bookingAirport)
      val newMultiStopRoutes = multistopRoute.toMutableList().apply {
         this[legIndex] = nextOneWayRoute
      }
      val newSingleRoute = newMultiStopRoutes.first()
      val newFirstRoute = newMultiStopRoutes.first()
      return criteria.copy(
         singleRoute = newSingleRoute,
         singleReturnDate = newFirstRoute.toSingleReturnDate(),
         multiStopRoute = newMultiStopRoutes,
      )
   }

   fun updateDepartureDates(
      criteria: BookingCriteria,
      legIndex: Int,
      newDepartureDate: LocalDate,
   ): BookingCriteria {
      val multistopRoute = criteria.multiStopRoute
      // Later legs are pushed forward so none departs before the edited leg, while earlier legs
      // keep their dates; for example, dates 10, 12, 20 with leg 0 set to 15 become 15, 15, 20.
      val newMultiStopRoutes = multistopRoute.mapIndexed { index, oneWayRoute ->
         when {
            index == legIndex -> oneWayRoute.copy(departureDate = newDepartureDate)
            index > legIndex -> (if (oneWayRoute.departureDate.isBefore(newDepartureDate)) {
               oneWayRoute.copy(departureDate = newDepartureDate)
            } else oneWayRoute)
            else -> oneWayRoute
         }
      }
      // singleReturnDate comes from this first leg, so with leg 0 on the 15th and an offset of 3
      // it is the 18th.
      val newSingleRoute = newMultiStopRoutes.first()
      return criteria.copy(
         singleRoute = newSingleRoute,
         singleReturnDate = newSingleRoute.toSingleReturnDate(),
         multiStopRoute = newMultiStopRoutes,
      )
   }
}
