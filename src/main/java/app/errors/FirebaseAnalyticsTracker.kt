/*
 * Forwards analytics events and user properties to Firebase Analytics and logs each one first. The
 * FirebaseAnalytics instance is created through lazyNone on first use and reused afterwards.
 */
package app.errors

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.locale2.lazyNone
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import app.tracking5.UserProperty
import androidx.core.os.bundleOf
import logging.Logger

class FirebaseAnalyticsTracker : TrackingListener {

    private val firebaseAnalytics: Lazy<FirebaseAnalytics> = lazyNone {
        createFirebaseAnalytics()
    }

    private fun createFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    private fun getFirebaseAnalytics() = firebaseAnalytics.value

    override fun onEvent(event: AnalyticsEvent) {
        // Each entry of the event's data map becomes a key-value pair. The pairs are spread into
        // bundleOf to form the event parameters.
        val eventParams = event.data.map { (key, value) -> key to value }.toTypedArray()
        Logger.log("TechnicalTracker FirebaseAnalyticsTracker: ${event.title} - ${event.data}")
        getFirebaseAnalytics().logEvent(event.title, bundleOf(*eventParams))
    }

    override fun onProperty(property: UserProperty) {
        Logger.log("TechnicalTracker FirebaseAnalyticsTracker: ${property.key} - ${property.value}")
        getFirebaseAnalytics().setUserProperty(property.key, property.value)
    }
}
