package app.aircraft.ui2

import app.booking3.TransportType
import app.locale2.StringResources
import app.resources3.ResourceIds

/**
 * The label naming how a flight travels, as the flight card shows it above the model name.
 */
class TransportLabelMapper(
    private val stringProvider: StringResources,
) {
    fun transportLabel(transportType: TransportType): String = when (transportType) {
        TransportType.AIRCRAFT -> stringProvider.getFormatted(ResourceIds.transport_aircraft)
        TransportType.TRAIN -> stringProvider.getFormatted(ResourceIds.transport_train)
        TransportType.BUS -> stringProvider.getFormatted(ResourceIds.transport_bus)
    }
}
