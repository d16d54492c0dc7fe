package app.flightstatus

import app.config2.FeatureFlags2
import app.quickactions.ElementType2
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet

/**
 * Every sheet gets the same fixed options, keyed as a flight id: book now, share and calendar on,
 * removal off.
 */
class FlightDetailsLookup(
    private val featureConfig: FeatureFlags2,
) {
    fun findDetails(itemId: String): QuickActionsSheet =
        QuickActionsSheet.newInstance(
            itemId,
            QuickActionsConfig(
                bookNow = true,
                share = true,
                export = true,
                remove = false,
                elementType = ElementType2.FLIGHT_ID,
            ),
        ).also { it.featureConfig = featureConfig }
}
