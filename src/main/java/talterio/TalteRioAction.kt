/*
 * Defines the user events a TalteRio screen emits: offer and fallback taps carry their position as
 * order, origin picks carry the chosen origin, and display events carry the model shown.
 */
package talterio

import app.recommender.TalteRioOffer
import app.recommender.TalteRioOrigin

sealed class TalteRioAction {
    data class OnTalteRioOfferClicked(
        val offer: TalteRioOffer,
        val order: Int,
    ) : TalteRioAction()

    data class OnTalteRioOriginSelected(
        val selectedOrigin: TalteRioOrigin,
    ) : TalteRioAction()

    data class OnFallbackItemClicked(
        val origin: String,
        val order: Int,
    ) : TalteRioAction()

    data class OnViewDisplayedToUser(
        val uiModel: DestinationUiModel,
        val isInitialLoad: Boolean,
    ) : TalteRioAction()
}
