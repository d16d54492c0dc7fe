// Stands in for Firebase Remote Config's settings (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        /**
         * Takes any value, even a negative one, unlike Firebase's builder, whose setter throws for
         * a negative interval.
         */
        var minimumFetchIntervalInSeconds: Long = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
