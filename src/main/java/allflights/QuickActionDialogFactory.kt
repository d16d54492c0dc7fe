package allflights

import app.config2.FeatureFlags2
import app.quickactions.ElementType2
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet

/**
 * Creates the quick-actions sheet of an item of the all flights list. The screen offers share,
 * export and remove for flights and bounds; book now is not offered there. The click handlers are
 * set by the screen when the sheet attaches.
 */
class QuickActionDialogFactory(
    private val featureConfig: FeatureFlags2,
) {

    fun createForFlight(itemId: String): QuickActionsSheet = create(itemId, ElementType2.FLIGHT_ID)

    fun createForBound(itemId: String): QuickActionsSheet = create(itemId, ElementType2.BOUND_ID)

    private fun create(itemId: String, elementType: ElementType2): QuickActionsSheet =
        QuickActionsSheet.newInstance(
            itemId,
            QuickActionsConfig(
                bookNow = false,
                share = true,
                export = true,
                remove = true,
                elementType = elementType,
            )
        ).also { it.featureConfig = featureConfig }
}
