/*
 * Describes what the services screen shows: arrival and departure label lists with their CTA
 * flags, or nothing found.
 */
package solledor.details

sealed class ServicesUiModel {

    data class Content(
        val arrivalServices: List<String>,
        val showArrivalServicesCta: Boolean,
        val departureServices: List<String>,
        val showDepartureServicesCta: Boolean,
    ) : ServicesUiModel()

    data object NoServicesFound : ServicesUiModel()
}
