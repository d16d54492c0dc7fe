/*
 * UI state for the details screen, starting out loading with no services.
 */
package solledor.details

data class DetailsState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val airportTitle: String = "",
    val airportIataCode: String = "",
    val services: ServicesUiModel = ServicesUiModel.NoServicesFound,
) {
    /**
     * Spells out all five fields in declaration order.
     */
    override fun toString(): String {
        return "DetailsState(loading=$loading, error=$error, airportTitle=$airportTitle, airportIataCode=$airportIataCode, services=$services)"
    }
}
