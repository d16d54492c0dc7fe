/*
 * Sends analytics events and screen views to Tealium when the Tealium feature flag is on, and
 * drops them otherwise. Both calls add the configured version before tracking. The Lazy is read
 * only after the flag check, so the Tealium instance is never requested while tracking is off.
 */
package tealium

import app.config2.FeatureFlags2
import app.tracking5.AnalyticsTracker
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import dagger.Lazy

class TealiumEventTracker(private val featureConfig: FeatureFlags2, private val tealium: Lazy<Tealium>, private val tealiumAnalyticsConfig: TealiumAnalyticsConfig) : AnalyticsTracker {

    override fun trackEvent(eventTitle: String, data: Map<String, Any>) {
        if (featureConfig.isTealiumTrackingEnabled()) {
            tealium.get().track(
                    TealiumEvent(
                            eventTitle,
                            addVersionMetadata(data)
                    )
            )
        }
    }

    override fun trackScreen(screenTitle: String, data: Map<String, Any>) {
        if (featureConfig.isTealiumTrackingEnabled()) {
            tealium.get().track(
                    TealiumView(
                            screenTitle,
                            addVersionMetadata(data)
                    )
            )
        }
    }

    private fun addVersionMetadata(data: Map<String, Any>) =
            data + ("metadata.version" to tealiumAnalyticsConfig.getVersion())
}
