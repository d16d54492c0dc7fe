// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid

import android.content.Context

/** Licence set-up of the SDK. The key is only kept: no licence check or engine stands behind it. */
object MicroblinkSDK {
    private var licenseKey: String? = null
    private var licensee: String? = null
    private var showTrialLicenseWarning = true

    val isLicenseSet: Boolean get() = licenseKey != null

    @JvmStatic
    fun setShowTrialLicenseWarning(show: Boolean) {
        showTrialLicenseWarning = show
    }

    @JvmStatic
    fun setLicenseKey(key: String, context: Context) = setLicenseKey(key, null, context)

    @JvmStatic
    fun setLicenseKey(key: String, licenseeName: String?, context: Context) {
        require(key.isNotEmpty()) { "License key is empty" }
        licenseKey = key
        licensee = licenseeName
    }
}
