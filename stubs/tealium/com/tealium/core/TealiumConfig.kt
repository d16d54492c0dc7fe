// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core

import android.app.Application

/** The account, profile and environment a Tealium instance is created for. */
class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
)
