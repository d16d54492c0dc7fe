/*
 * Drives a destination-recommendation widget through its states. A reload starts only when the
 * feature is enabled and the country or language differs from the last settled state. It fetches
 * origins once per active job, shows LoadingOffers, then asks for offers for the selected origin
 * on the io dispatcher, ending in Loaded or Empty. handleEvent routes user actions: picking an
 * origin starts a new offer load, offer and fallback clicks send navigation effects plus tracking,
 * and display notices are reported. The overridden setState records the configuration on every
 * settled state, which reloadIfConfigChanged compares against.
 */
package talterio

import dispatchers.DispatcherProvider
import app.destination.feature.TalteRioConfig
import app.destination.feature.TalteRioInteractor
import app.destination.feature.ValleVelInteractor
import app.recommender.TalteRioOrigin
import app.recommender.TalteRioOrigins
import app.resource.MviDelegate
import app.tracking.TripTrackingReporter
import app.tracking5.DefaultSelectedResultsDisplayed
import app.tracking5.NorriNoCardClicked
import app.tracking5.OfferClicked
import app.tracking5.UserSelectedResultsDisplayed
import app.tracking7.ClickTrackingEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.ceil

class TalteRioMviDelegate(
    private val viewModelScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val talteRioConfiguration: TalteRioConfig,
    private val talteRioOrigins: ValleVelInteractor,
    private val talteRioInteractor: TalteRioInteractor,
    private val trackingManager: TripTrackingReporter,
) : MviDelegate<TalteRioState, TalteRioAction, NavigationEvent>(
    viewModelScope,
    TalteRioState.InitialLoad,
) {

    /**
     * Kept so fetchOrigins can skip starting a second origin request while one is still running.
     */
    private var originsJob: Job? = null
    /**
     * Country and language from when the last Empty, NotAvailable or Loaded state was set; both
     * start null until one of those states is reached.
     */
    private var cachedCountry: String? = null
    private var cachedLanguage: String? = null

    fun loadOffers(
        origins: TalteRioOrigins,
        isInitialLoad: Boolean,
    ) {
        // On failure, an initial load gives up as Empty, while a user-picked origin keeps the
        // origin list on screen with the default offers so the selector stays usable.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            if (isInitialLoad) {
                setState(TalteRioState.Empty)
            } else {
                publishOrigins(origins, isInitialLoad)
            }
        }

        viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            val selectedOrigin = origins.selectedOrigin.origin
            val response = talteRioInteractor.recommendDestinations(selectedOrigin)
            // An empty offer list is handled exactly like a failure, using the same
            // initial-versus-user split as the exception handler.
            if (response.talteRioOffers.isNotEmpty()) {
                setState(
                    TalteRioState.Loaded(
                        uiModel = TalteRioUiModel(
                            origins = origins,
                            talteRio = response
                        ),
                        isInitialLoad = isInitialLoad
                    )
                )
            } else {
                if (isInitialLoad) {
                    setState(TalteRioState.Empty)
                } else {
                    publishOrigins(origins, isInitialLoad)
                }
            }
        }
    }

    /**
     * Builds Loaded from the given origins paired with TalteRioUiModel.defaultModel in place of
     * real offers.
     */
    private fun publishOrigins(origins: TalteRioOrigins, isInitialLoad: Boolean) {
        setState(TalteRioState.Loaded(
            uiModel = TalteRioUiModel(
                origins = origins,
                talteRio = TalteRioUiModel.defaultModel
            ),
            isInitialLoad = isInitialLoad
        ))
    }

    /**
     * Any exception while fetching origins ends in Empty, whatever the load kind.
     */
    private fun fetchOrigins() {
        val originsExceptionHandler = CoroutineExceptionHandler { _, _ ->
            setState(TalteRioState.Empty)
        }
        // Comparing with true treats a missing job and a finished or cancelled job alike as not
        // running.
        if (originsJob?.isActive != true) {
            originsJob = viewModelScope.launch(dispatcherProvider.io + originsExceptionHandler) {
                val origins = talteRioOrigins.getValleVel()
                // A null result and an empty origin list both mean there is nothing to show.
                if (origins == null || origins.originsList.isEmpty()) {
                    setState(TalteRioState.Empty)
                } else {
                    setState(
                        TalteRioState.LoadingOffers(
                            uiModel = TalteRioUiModel(
                                origins = origins,
                                talteRio = TalteRioUiModel.defaultModel
                            ),
                            isInitialLoad = true
                        )
                    )
                    // loadOffers launches its own coroutine, so this one returns right after the
                    // call rather than waiting for the offers.
                    loadOffers(origins, isInitialLoad = true)
                }
            }
        }
    }

    private fun selectOrigin(
        state: TalteRioState,
        selectedOrigin: TalteRioOrigin,
    ) {
        // Only states that carry a ui model can change the selection; any other state returns
        // silently.
        val uiModel = when (state) {
            is TalteRioState.Loaded -> state.uiModel
            is TalteRioState.LoadingOffers -> state.uiModel
            else -> return
        }
        // Choosing the origin that is already selected sends no request.
        if (uiModel.origins.selectedOrigin == selectedOrigin) return
        val updatedUiModel = uiModel.copy(origins = uiModel.origins.copy(selectedOrigin = selectedOrigin))
        // isInitialLoad is false here, so a failed or empty result falls back to publishOrigins
        // instead of hiding the widget.
        setState(TalteRioState.LoadingOffers(uiModel = updatedUiModel, isInitialLoad = false))
        loadOffers(origins = updatedUiModel.origins, isInitialLoad = false)
    }

    private fun reloadIfConfigChanged() {
        // For example, with cached "DE"/"de" and a configuration now at "DE"/"fr", the language
        // differs, so the widget reloads.
        val isConfigurationChanged =
            cachedCountry != talteRioConfiguration.country || cachedLanguage != talteRioConfiguration.language
        if (!isConfigurationChanged) return
        loadIfEnabled()
    }

    private fun loadIfEnabled() {
        if (talteRioConfiguration.isEnabled) {
            // InitialLoad is not a settled state, so it leaves the cached configuration untouched
            // until the fetch settles.
            setState(TalteRioState.InitialLoad)
            fetchOrigins()
        } else {
            setState(TalteRioState.NotAvailable)
        }
    }

    private fun trackDisplayEvent(
        uiModel: TalteRioUiModel,
        isInitialLoad: Boolean,
    ) {
        // Runs in the base class scope rather than viewModelScope.
        scope.launch {
            // The first load is reported as a default selection, and any later load as a user
            // selection.
            val event = if (isInitialLoad) DefaultSelectedResultsDisplayed
            else UserSelectedResultsDisplayed

            val origin = uiModel.origins.selectedOrigin.origin
            val recommenderType =
                talteRioConfiguration.recommenderType.value
            val decisionId = uiModel.talteRio.decisionId
            // Only the city of each offer is sent, in the order the offers are listed.
            val cityIds = uiModel.talteRio.talteRioOffers.map { it.city }

            trackingManager.reportTrackingEvent(
                event = event,
                data = ClickTrackingEvent.ResultTrackingData(
                    origin = origin,
                    recommenderType = recommenderType,
                    decisionId = decisionId,
                    cityIds = cityIds
                )
            )
        }
    }

    override fun setState(state: TalteRioState) {
        // The base class applies the state first, then the cache is updated for settled states.
        super.setState(state)
        when (state) {
            TalteRioState.Empty,
            TalteRioState.NotAvailable,
            is TalteRioState.Loaded -> {
                // Remember the configuration this final state was reached with
                cachedCountry = talteRioConfiguration.country
                cachedLanguage = talteRioConfiguration.language
            }

            TalteRioState.InitialLoad,
            is TalteRioState.LoadingOffers -> {
                // no-op
            }
        }
    }

    /**
     * After the base class restarts the scope, data is reloaded only if the country or language
     * changed since the last settled state.
     */
    override fun restartScope() {
        super.restartScope()
        reloadIfConfigChanged()
    }

    override fun handleEvent(
        uiEvent: TalteRioAction,
        state: TalteRioState,
    ) {
        when (uiEvent) {
            is TalteRioAction.OnTalteRioOriginSelected -> {
                when (state) {
                    is TalteRioState.Loaded,
                    is TalteRioState.LoadingOffers -> {
                        // Loading a new origin while offers are still loading is allowed, so the
                        // latest selection starts another request.
                        selectOrigin(state, uiEvent.selectedOrigin)
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            is TalteRioAction.OnTalteRioOfferClicked -> {
                when (state) {
                    is TalteRioState.Loaded -> {
                        sendEffect(
                            NavigationEvent.NavigateToSearchBooking(
                                origin = state.uiModel.origins.selectedOrigin.origin,
                                destination = uiEvent.offer.city,
                            )
                        )
                        trackingManager.reportTrackingEvent(
                            event = OfferClicked,
                            data = ClickTrackingEvent.FareTeaserDynamicClick(
                                origin = state.uiModel.origins.selectedOrigin.origin,
                                recommenderType = talteRioConfiguration.recommenderType.value,
                                city = uiEvent.offer.city,
                                price = ceil(uiEvent.offer.rawPrice).toInt(),
                                order = uiEvent.order,
                                currency = uiEvent.offer.currency,
                                decisionId = state.uiModel.talteRio.decisionId,
                            ),
                        )
                    }

                    else -> {
                        // no-op
                    }
                }
            }

            is TalteRioAction.OnFallbackItemClicked -> {
                // The fallback card navigates and tracks in any state, using the origin and order
                // carried by the action.
                sendEffect(NavigationEvent.NavigateToNorriNo)
                trackingManager.reportTrackingEvent(
                    event = NorriNoCardClicked,
                    data = ClickTrackingEvent.TalteRioFinderCardClick(
                        origin = uiEvent.origin,
                        recommenderType = talteRioConfiguration.recommenderType.value,
                        order = uiEvent.order
                    )
                )
            }

            is TalteRioAction.OnViewDisplayedToUser -> {
                // Tracking uses the ui model and load kind sent with the action, not the current
                // state.
                trackDisplayEvent(
                    uiModel = uiEvent.uiModel,
                    isInitialLoad = uiEvent.isInitialLoad
                )
            }
        }
    }

    /**
     * Lets the caller supply the view model scope that this delegate launches its work in.
     */
    interface Factory {
        fun create(viewModelScope: CoroutineScope): TalteRioMviDelegate
    }
}
