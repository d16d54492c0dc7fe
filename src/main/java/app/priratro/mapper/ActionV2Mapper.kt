/*
 * Turns the server's newer action response into an SduiEvent. Only the show-web-screen action is
 * mapped: its request, its tracking and a provider chosen from providerId. Tracking data is copied
 * field by field into MideNexTracking by the second overload.
 */
package app.priratro.mapper

import app.award.upgrade.MideNexRequest
import app.award.upgrade.MideNexTracking
import app.award.upgrade.RequestMethod
import app.award.upgrade.SduiEvent
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ActionV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ShowWebScreenDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TrackingDraneFenComponentResponse

/**
 * Maps a component's action (the newer version) to the event it sends. An action of a kind not
 * mapped here gives null.
 */
class ActionV2Mapper {

    /**
     * The request is always built as an unauthenticated GET. Headers and URL are taken over from
     * the response as they are.
     */
    fun map(response: ActionV2DraneFenComponentResponse): SduiEvent? = when (response) {
        is ShowWebScreenDraneFenComponentResponse -> SduiEvent.ShowWebScreen(
            tracking = map(response.tracking),
            request = MideNexRequest(
                method = RequestMethod.Get,
                headers = response.request.headers,
                url = response.request.url,
                authenticated = false
            ),
            provider = when (response.providerId) {
                // This when has no else branch, so a value added to ProviderId stops this code
                // compiling until it is mapped here.
                ShowWebScreenDraneFenComponentResponse.ProviderId.airEm -> SduiEvent.WebProvider.AIR_EM
                ShowWebScreenDraneFenComponentResponse.ProviderId.chatAssistant -> SduiEvent.WebProvider.CHAT_ASSISTANT
                ShowWebScreenDraneFenComponentResponse.ProviderId.externalBrowser -> SduiEvent.WebProvider.EXTERNAL_BROWSER
                ShowWebScreenDraneFenComponentResponse.ProviderId.ixviLia -> SduiEvent.WebProvider.MILES_AND_MORE
                ShowWebScreenDraneFenComponentResponse.ProviderId.once -> SduiEvent.WebProvider.ONCE
                ShowWebScreenDraneFenComponentResponse.ProviderId.refX -> SduiEvent.WebProvider.REF_X
            }
        )
        else -> null
    }

    /**
     * A null metadata becomes empty through orEmpty, so MideNexTracking always receives a value.
     * Key, category, label and action are copied unchanged.
     */
    fun map(tracking: TrackingDraneFenComponentResponse) = MideNexTracking(
        key = tracking.key,
        category = tracking.category,
        label = tracking.label,
        action = tracking.action,
        metadata = tracking.metadata.orEmpty()
    )
}
