/*
 * Resolves bound labels through StringResources: either a transport-type label for a flight or a
 * fixed default label.
 */
package bookingitems

import androidx.annotation.StringRes
import app.booking3.Flight
import app.booking3.TransportType
import app.locale2.StringResources
import app.resources3.ResourceIds

class TransportLabelProvider(
    private val stringProvider: StringResources
) {
    fun getTransportLabel(cardFlight: Flight): String = getTransportTypeRes(cardFlight.transportType).let(stringProvider::getFormatted)

    /**
     * This is a getter, so the label is formatted again on every read.
     */
    val defaultLabel get() = stringProvider.getFormatted(ResourceIds.defaultBoundLabel)

    @StringRes
    private fun getTransportTypeRes(transportType: TransportType): Int = when (transportType) {
        TransportType.AIRCRAFT -> ResourceIds.transportLabel
        TransportType.TRAIN -> ResourceIds.transportLabel
        TransportType.BUS -> ResourceIds.transportLabel
    }
}
