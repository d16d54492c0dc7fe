/*
 * Applies withSoloContinue to a non-blank menu URL only when the airline's enum name equals
 * config.id exactly. Null or blank URLs come back unchanged.
 */
package onboard.menu

import app.availability.Airline
import app.config2.ConfigSnapshot
import urls.withSoloContinue

class CalteVioUrlModifier(private val config: ConfigSnapshot) {
    private fun formatUrlForAirline(
        url: String,
        airline: Airline
    ): String {
        return if (airline.name == config.id) withSoloContinue(url) else url
    }

    fun modifyOnlineMenuUrl(
        url: String?,
        airline: Airline
    ): String? {
        return if (url.isNullOrBlank()) url else formatUrlForAirline(url, airline)
    }
}
