/*
 * Turns the assistance services an airport lists for one airline into display strings, one label
 * per arrival or departure service. The two public methods walk the airport's nested nullable data
 * down to a service list. Each element then goes through a private when expression that picks one
 * string resource and formats it through the injected StringResources. A missing level anywhere
 * yields an empty list.
 */
package solledor.details

import app.airport2.Airport
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.airportservices.ArrivalLoungeType
import app.airportservices.DepartureService

/**
 * Keeps no state beyond the string provider, so every call resolves its strings again through it.
 */
class ServiceLabelMapper(
    private val stringProvider: StringResources,
) {

    /**
     * Chooses exactly one resource for each ArrivalLoungeType value. The when is used as an
     * expression with no else branch, so the compiler demands a branch for every value, and adding
     * a value to that type fails to build until a label is mapped here.
     */
    private fun labelForArrivalService(service: ArrivalLoungeType): String =
        when (service) {
            // The arrival and departure types share some value names, such as this one and
            // ACCOMPANIMENT_THROUGH_IMMIGRATION, yet each side maps to its own resource, so the
            // two texts can be worded separately.
            ArrivalLoungeType.ASSISTANCE_IN_CASE_OF_FLIGHT_IRREGULARITIES ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_flight_irregularities)

            ArrivalLoungeType.ACCOMPANIMENT_THROUGH_IMMIGRATION ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_escort_to_immigration)

            ArrivalLoungeType.ESCORT_TO_AND_ASSISTANCE_AT_BAGGAGE_CLAIM ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_escort_and_assistance_at_baggage_claim)

            ArrivalLoungeType.MEETING_AND_ASSISTANCE_AT_BAGGAGE_CLAIM ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_meet_and_assist_at_baggage_claim)

            ArrivalLoungeType.PICKUP_AT_AIRCRAFT_DOOR_OR_JETWAY ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_pickup_at_aircraft)

            ArrivalLoungeType.PRIORITIZED_LUGGAGE_DELIVERY_AT_BAGGAGE_CLAIM ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_prioritized_baggage_delivery)

            ArrivalLoungeType.ARRIVAL_LOUNGE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_arrival_lounge)

            ArrivalLoungeType.PRIORITY_LOST_AND_FOUND_COUNTER ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_priority_lost_and_found)

            ArrivalLoungeType.INBOUND_LIMOUSINE_SERVICE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_inbound_limousine_service)

            ArrivalLoungeType.PERSONAL_ASSISTANT_SERVICE_AT_ARRIVAL ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_arrival_personal_assistant_service)
        }

    /**
     * Follows the same pattern for departures: one resource per DepartureService value and an
     * exhaustive when with no else, so a new value breaks the build until it is mapped. The
     * suppression only silences the complexity rule that one branch per value trips.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun labelForDepartureService(service: DepartureService): String =
        when (service) {
            DepartureService.ESCORT_TO_LOUNGE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_escort_to_lounge)

            DepartureService.ESCORT_TO_GATE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_escort_to_gate)

            DepartureService.ASSISTANCE_IN_CASE_OF_FLIGHT_IRREGULARITIES ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_flight_irregularities_assistance)

            DepartureService.VALET_PARKING ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_valet_parking)

            DepartureService.ACCOMPANIMENT_THROUGH_IMMIGRATION ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_accompaniment_through_immigration)

            DepartureService.ACCOMPANIMENT_THROUGH_SECURITY_CONTROL ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_accompaniment_through_security)

            DepartureService.PICKUP_AT_CHECKIN_COUNTER ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_pickup_at_checkin_counter)

            DepartureService.PRIORITY_CHECKIN_COUNTER ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_priority_checkin_counter)

            DepartureService.INDIVIDUAL_BOARDING ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_individual_boarding)

            DepartureService.LIMOUSINE_SERVICE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_limousine_service)

            DepartureService.FIRST_CLASS_LOUNGE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_from_first_class_lounge)

            DepartureService.FIRST_CLASS_TERMINAL ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_from_first_class_terminal)

            DepartureService.PRIORITY_SECURITY_FAST_LANE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_priority_security_fast_lane)

            DepartureService.PERSONAL_ASSISTANT_SERVICE_AT_DEPARTURE ->
                stringProvider.getFormatted(resId = ResourceIds.personal_assistant_departure_personal_assistant_service)
        }

    /**
     * Returns the arrival labels for forAirline at this airport, one per service in the list's
     * order, with duplicates kept. If solleDorServices is null, has no entry for forAirline, or
     * that entry's arrivalServices is null, the elvis falls back to an empty list, so callers
     * never receive null.
     */
    fun arrivalServiceLabels(from: Airport, forAirline: String): List<String> =
        from.solleDorServices
            ?.get(forAirline)
            ?.arrivalServices
            ?.map(::labelForArrivalService)
            ?: emptyList()

    /**
     * Mirrors arrivalServiceLabels for departureServices, with the same null chain, so an airline
     * with only arrival services gets an empty list here rather than an error.
     */
    fun departureServiceLabels(from: Airport, forAirline: String): List<String> =
        from.solleDorServices
            ?.get(forAirline)
            ?.departureServices
            ?.map(::labelForDepartureService)
            ?: emptyList()
}
