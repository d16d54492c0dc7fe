/*
 * Offers Kotlin helpers for Firebase Remote Config. An extension property on Firebase returns
 * FirebaseRemoteConfig.getInstance(). A builder function applies a configuration lambda to a fresh
 * settings builder and returns the built settings.
 */
package remoteconfig2

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

public val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

public fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
