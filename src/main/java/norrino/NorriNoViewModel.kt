/*
 * Turns entry-point selections into analytics events and a `SetCampaign` effect, and counts any
 * other event as a campaign display. On each scope restart it reloads eligibility, the video
 * setting, the video URL and the feature flags into state. That reload is skipped while market and
 * language match the stored ones.
 */
package norrino

import accessibility3.TouchExplorationChecker
import app.config2.FeatureFlags2
import app.destination.feature.BrandFeatureChecker
import app.destination.feature.EligibilityChecker
import destinations.DestinationVideoUrl
import app.resource.MviDelegate
import app.tracking5.CampaignClick
import app.tracking5.CampaignDisplay
import app.tracking5.DfEntryButtonEvent
import app.tracking.TechnicalEvent
import app.tracking5.TrackingListener
import app.tracking.TrackingManager
import kotlinx.coroutines.CoroutineScope

internal class NorriNoViewModel(
    viewModelScope: CoroutineScope,
    private val baseLoadCampaignConfiguration: EligibilityChecker,
    private val norriNoConfiguration: BrandFeatureChecker,
    private val norriNoVideoUrlProvider: DestinationVideoUrl,
    private val talkbackStateProvider: TouchExplorationChecker,
    private val featureConfig: FeatureFlags2,
    private val trackingManager: TrackingManager,
    private val technicalTracker: TrackingListener
) : MviDelegate<NorriNoState, NorriNoEvent, NorriNoAction>(
    viewModelScope, NorriNoState()
) {
    
    /**
     * A view model is created per coroutine scope, since the scope is passed to its constructor.
     */
    interface NorriNoViewModelFactory {
        fun create(viewModelScope: CoroutineScope): NorriNoViewModel
    }
    
    /**
     * `super` runs first, and the configuration check follows every restart.
     */
    override fun restartScope() {
        super.restartScope()
        refreshConfiguration()
    }
    
    override fun handleEvent(uiEvent: NorriNoEvent, state: NorriNoState) {
        when (uiEvent) {
            is NorriNoEvent.EntryPointSelected -> {
                // Each entry point sends one tracking event. `ACTION_BUTTON` and `OFFER_BOX` also
                // send a technical click with the lowercased enum name; for example,
                // `ACTION_BUTTON` becomes "action_button".
                when (uiEvent.type) {
                    NorriNoEntryPoint.DESTINATION_FINDER -> trackingManager.trackEvent(
                        DfEntryButtonEvent.NorriNoButton
                    )
                    
                    NorriNoEntryPoint.CAMPAIGN -> trackingManager.trackEvent(
                        CampaignClick
                    )
                    
                    NorriNoEntryPoint.ACTION_BUTTON -> {
                        trackingManager.trackEvent(DfEntryButtonEvent.ActionButton)
                        technicalTracker.onEvent(TechnicalEvent.NorriNoClick(type = uiEvent.type.name.lowercase()))
                    }
                    
                    NorriNoEntryPoint.OFFER_BOX -> {
                        trackingManager.trackEvent(DfEntryButtonEvent.TelbeLixButton)
                        technicalTracker.onEvent(TechnicalEvent.NorriNoClick(type = uiEvent.type.name.lowercase()))
                    }
                }
                // This is sent after tracking for every entry point. The flag is true only for
                // `CAMPAIGN`.
                sendEffect(NorriNoAction.SetCampaign(uiEvent.type == NorriNoEntryPoint.CAMPAIGN))
            }
            
            else -> trackingManager.trackEvent(CampaignDisplay)
        }
    }
    
    /**
     * Reloads the configuration into the state unless market and language are unchanged.
     */
    fun refreshConfiguration() {
        // Both market and language must match to return early. Otherwise the values are re-read,
        // even when the URL or flags changed while the market and language stayed the same.
        if (getState().value.market == baseLoadCampaignConfiguration.getCountry() && getState().value.language == baseLoadCampaignConfiguration.getLanguage()) return
        val eligible = baseLoadCampaignConfiguration.isEligible()
        // The video is enabled only when the feature flag is on and touch exploration is off.
        val videoVisible = featureConfig.getFeature09() && !talkbackStateProvider.isTouchExplorationActive()
        val url: String = norriNoVideoUrlProvider.videoUrl()
        val country = baseLoadCampaignConfiguration.getCountry()
        // `feature` holds the language value and is stored as `language`.
        val feature = baseLoadCampaignConfiguration.getLanguage()
        val lhWithFeature = norriNoConfiguration.isLhWithFeatureEnabled()
        val lhWithoutFeature = norriNoConfiguration.isLhWithoutFeature()
        // The whole state is replaced with a new instance, so fields that are not listed here take
        // their defaults.
        setState(
            NorriNoState(
                isCampaignEnabled = eligible,
                isVideoEnabled = videoVisible,
                videoUrl = url,
                market = country,
                language = feature,
                isTeaserFeatureEnabled = lhWithFeature,
                isTelbeLixFeatureEnabled = lhWithoutFeature
            )
        )
    }
    
}
