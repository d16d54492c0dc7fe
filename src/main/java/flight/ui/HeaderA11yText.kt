/*
 * Header accessibility text variants: a direct trip between two cities, a trip with intermediate
 * transfer cities in order, or none.
 */
package flight.ui

internal sealed class HeaderA11yText {

    internal data class Trip(
        val departureCityName: String,
        val arrivalCityName: String
    ) : HeaderA11yText()

    internal data class TripWithTransfer(
        val departureCityName: String,
        val arrivalCityName: String,
        val transferCityNames: List<String>
    ) : HeaderA11yText()

    internal data object Empty : HeaderA11yText()
}
