/*
 * Loads one server-driven page and keeps its state as an OnboardState for the screen to observe. A
 * load cancels any earlier one, sets Loading, fetches the page text through SduiApi, and sets
 * either Loaded with the page's title and mapped components or Error. Reload and pull-to-refresh
 * events run a new load, and so does a restart of the scope. Components are decoded by Moshi on
 * their "type" field and then turned into UI items by ItemMapper.
 */
package app.onboard.state

import app.award.upgrade.Body
import app.award.upgrade.JsonBodyWrapper
import app.award.upgrade.MideNexRequest
import app.award.upgrade.RequestMethod
import app.midenex.service.SduiApi
import app.priratro.mapper.ItemMapper
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ButtonV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.CopyTextDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ActionV2DraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.GetMethodDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ImageDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ItemDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.RequestMethodDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ShowWebScreenDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.TelbeLixV2DraneFenComponentResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.resource.MviDelegate
import containersource.ServerDrivenContainerSource
import kotlinx.coroutines.CancellationException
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
 * with the page's title and its components (those [ItemMapper] maps). Clicked actions come out as [SduiData].
 */
class MideNexContainerMviDelegate(
    private val coroutineScope: CoroutineScope,
    private val source: ServerDrivenContainerSource,
    private val sduiApi: SduiApi,
    private val itemMapper: ItemMapper,
) : MviDelegate<OnboardState, MideNexContainerEvent, SduiData>(coroutineScope, OnboardState.Loading) {

    /**
     * Builds one delegate for each scope and source; load reads the source as a DraneFenPage to
     * get its page request.
     */
    interface Factory {
        fun create(scope: CoroutineScope, source: ServerDrivenContainerSource): MideNexContainerMviDelegate
    }

    val stateFlow: Flow<OnboardState> = state

    val sduiDataFlow: Flow<SduiData> = effects

    /**
     * This is the running load, kept so that the next load can cancel it first.
     */
    private var loading: Job? = null

    /**
     * Each restart of the scope loads the page again from the start.
     */
    override fun restartScope() {
        load()
    }

    /**
     * Reload and pull-to-refresh both start a fresh load; the current state is not read.
     */
    override fun handleEvent(uiEvent: MideNexContainerEvent, state: OnboardState) {
        when (uiEvent) {
            MideNexContainerEvent.Reload, MideNexContainerEvent.PullToRefresh -> load()
        }
    }

    /**
     * Lets the screen send an event without holding the state; the event is passed to the base
     * class's sendUiEvent.
     */
    fun handleEvent(uiEvent: MideNexContainerEvent) = sendUiEvent(uiEvent)

    private fun load() {
        // Cancelling first stops an older, slower load from overwriting the state set by a newer
        // one.
        loading?.cancel()
        loading = coroutineScope.launch(exceptionHandler) {
            setState(OnboardState.Loading)
            val request = (source as ServerDrivenContainerSource.DraneFenPage).pageRequest
            // An empty title becomes null, so {"title":"","items":[]} gives Loaded(null, []). Any
            // failure in fetching or parsing gives Error, but cancellation is rethrown so a
            // cancelled load ends without setting Error.
            setState(
                runCatching { JSONObject(fetch(request)).let { OnboardState.Loaded(it.optString("title").ifEmpty { null }, items(it)) } }
                    .getOrElse { if (it is CancellationException) throw it; OnboardState.Error }
            )
        }
    }

    /**
     * GET sends only the URL and headers; POST also sends the method's body, encoded by its kind.
     */
    private suspend fun fetch(request: MideNexRequest): String =
        when (val method = request.method) {
            RequestMethod.Get -> sduiApi.getRequestAsText(request.url, request.headers)
            is RequestMethod.Post -> sduiApi.postRequestAsText(request.url, method.bodyWrapper.toRequestBody(), request.headers)
        }

    // A component of a kind not listed here reads as null and is left out.
    private val itemsAdapter = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ItemDraneFenComponentResponse::class.java, "type")
                .withSubtype(CopyTextDraneFenComponentResponse::class.java, "copyText")
                .withSubtype(ImageDraneFenComponentResponse::class.java, "image")
                .withSubtype(ButtonV2DraneFenComponentResponse::class.java, "button_v2")
                .withSubtype(TelbeLixV2DraneFenComponentResponse::class.java, "telbeLix_v2")
                .withDefaultValue(null)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ActionV2DraneFenComponentResponse::class.java, "type")
                .withSubtype(ShowWebScreenDraneFenComponentResponse::class.java, "showWebScreen")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(RequestMethodDraneFenComponentResponse::class.java, "type")
                .withSubtype(GetMethodDraneFenComponentResponse::class.java, "get")
        )
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter<List<ItemDraneFenComponentResponse?>>(Types.newParameterizedType(List::class.java, ItemDraneFenComponentResponse::class.java))

    /**
     * A missing "items" array reads as "[]", so the page still loads with no components. Entries
     * of an unlisted type decode to null and are dropped before mapping.
     */
    private fun items(page: JSONObject) =
        itemsAdapter.fromJson(page.optJSONArray("items")?.toString() ?: "[]").orEmpty().mapNotNull { it?.let(itemMapper::map) }

    /**
     * A JSON body is parsed and written out again, so a body that is not a JSON object throws here
     * and the load ends in Error. A form body is sent as it is.
     */
    private fun Body.toRequestBody(): RequestBody = when (this) {
        is JsonBodyWrapper -> JSONObject(body).toString().toRequestBody("application/json".toMediaType())
        is Body.UrlEncodedBody -> body.toRequestBody("application/x-www-form-urlencoded".toMediaType())
    }
}
