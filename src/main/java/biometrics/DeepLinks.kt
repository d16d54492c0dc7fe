/*
 * Builds the links that send a user to Star Alliance biometrics: a custom-scheme link carrying the
 * airline code, a market store link, and a web address keyed by package name.
 */
package biometrics

import android.net.Uri

internal class DeepLinks {

    /**
     * The airline code is placed into the URI string as given, while id and referrer go through
     * appendQueryParameter, which encodes them.
     */
    fun starallianceUri(appPackageName: String, referrer: String, airlineCode: String): Uri =
        Uri.parse("staralliance://biometrics?airline_code=${airlineCode}")
            .buildUpon()
            .appendQueryParameter("id", appPackageName)
            .appendQueryParameter("referrer", referrer)
            .build()


    fun marketUri(appPackageName: String, referrer: String): Uri =
        Uri.parse("market://details")
            .buildUpon()
            .appendQueryParameter("id", appPackageName)
            .appendQueryParameter("referrer", referrer)
            .build()

    fun biometricsUrl(packageName: String): String {
        return "https://www.airline.example/az/de/star-alliance-biometrics=$packageName"
    }
}
