/*
 * Supplies outbound and return labels, formatting each from its string resource through
 * StringResources on every read.
 */
package app.flight.search

import app.locale2.StringResources
import app.resources3.ResourceIds

internal class FlightLabels(
    private val stringProvider: StringResources,
) {
    val outboundLabel: String
        get() = stringProvider.getFormatted(ResourceIds.label_outbound)
    val returnLabel: String
        get() = stringProvider.getFormatted(ResourceIds.label_return)
}
