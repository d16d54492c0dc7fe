package remoteconfig2

import D7.a_2
import Q7.l_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Ignores the receiver; every read returns the default FirebaseRemoteConfig instance.
 */
public val a_2.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

public fun remoteConfigSettings(init: l_2.b_2.() -> Unit): l_2 = l_2.b_2().apply(init).c()
