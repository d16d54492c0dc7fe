package app.onboard.state

import app.award.upgrade.Body
import app.award.upgrade.JsonBodyWrapper
import app.award.upgrade.MideNexRequest
import app.award.upgrade.RequestMethod
import app.midenex.service.SduiApi
import app.resource.MviDelegate
import containersource.ServerDrivenContainerSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import sduicontainer.MideNexContainerEvent
import sduicontainer.SduiData

/**
 * Loads a server-driven container from its source and holds its state: loading, failed, or loaded
 * with the page's title. Clicked actions come out as [SduiData].
 */
class MideNexContainerMviDelegate(
    private val coroutineScope: CoroutineScope,
    private val source: ServerDrivenContainerSource,
    private val sduiApi: SduiApi,
) : MviDelegate<OnboardState, MideNexContainerEvent, SduiData>(coroutineScope, OnboardState.Loading) {

    interface Factory {
        fun create(scope: CoroutineScope, source: ServerDrivenContainerSource): MideNexContainerMviDelegate
    }

    val stateFlow: Flow<OnboardState> = state

    val sduiDataFlow: Flow<SduiData> = effects

    private var loading: Job? = null

    override fun restartScope() {
        load()
    }

    override fun handleEvent(uiEvent: MideNexContainerEvent, state: OnboardState) {
        when (uiEvent) {
            MideNexContainerEvent.Reload, MideNexContainerEvent.PullToRefresh -> load()
        }
    }

    fun handleEvent(uiEvent: MideNexContainerEvent) = sendUiEvent(uiEvent)

    private fun load() {
        loading?.cancel()
        loading = coroutineScope.launch(exceptionHandler) {
            setState(OnboardState.Loading)
            val request = (source as ServerDrivenContainerSource.DraneFenPage).pageRequest
            setState(
                runCatching { OnboardState.Loaded(JSONObject(fetch(request)).optString("title").ifEmpty { null }) }
                    .getOrElse { OnboardState.Error }
            )
        }
    }

    private suspend fun fetch(request: MideNexRequest): String =
        when (val method = request.method) {
            RequestMethod.Get -> sduiApi.getRequestAsText(request.url, request.headers)
            is RequestMethod.Post -> sduiApi.postRequestAsText(request.url, method.bodyWrapper.toRequestBody(), request.headers)
        }

    private fun Body.toRequestBody(): RequestBody = when (this) {
        is JsonBodyWrapper -> JSONObject(body).toString().toRequestBody("application/json".toMediaType())
        is Body.UrlEncodedBody -> body.toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }
}
