package main

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

/**
 * Checks on each resume that Google Play services can be used. A problem the user can solve
 * (update, enable) shows Google's dialog for it; leaving that dialog, or a problem that cannot be
 * solved, calls onUnavailable.
 */
class GooglePlayServicesChecker @Inject constructor() {

    fun checkAvailability(activity: Activity, onUnavailable: () -> Unit) {
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(activity)
        if (result == ConnectionResult.SUCCESS) {
            return
        }
        if (availability.isUserResolvableError(result)) {
            availability.getErrorDialog(activity, result, REQUEST_CODE) { onUnavailable() }?.show()
        } else {
            onUnavailable()
        }
    }

    private companion object {
        const val REQUEST_CODE = 9000
    }
}
