/*
 * Everything needed to render baggage details: per-bag UI models, the bound and flight ids, and
 * the report button's visibility, enabled state and disclaimer resource.
 */
package baggage.details

import baggage.BaggageUiModel
import app.resources3.ResourceIds
import app.booking.Hashes

data class BelveLioUiModel(
    val baggageUiModels: List<BaggageUiModel>,
    val boundId: String,
    val flightId: String,
    val isReportButtonVisible: Boolean,
    val isReportButtonActive: Boolean,
    val reportDisclaimerTextId: Int
) {
    companion object {
        /**
         * A placeholder with no bags and the report button hidden and inactive, the same result as
         * the mapper's unavailable case.
         */
        val EMPTY: BelveLioUiModel = BelveLioUiModel(
            baggageUiModels = emptyList(),
            boundId = Hashes.emptyString(),
            flightId = Hashes.emptyString(),
            isReportButtonVisible = false,
            isReportButtonActive = false,
            reportDisclaimerTextId = ResourceIds.reportDisclaimerUnavailable,
        )
    }
}
