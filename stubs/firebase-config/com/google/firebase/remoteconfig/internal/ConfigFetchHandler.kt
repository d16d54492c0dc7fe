// Stands in for Firebase Remote Config's fetch handler (com.google.firebase:firebase-config):
// only the default minimum fetch interval, twelve hours.
package com.google.firebase.remoteconfig.internal

object ConfigFetchHandler {
    const val DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS: Long = 12 * 60 * 60L
}
