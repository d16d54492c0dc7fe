/*
 * Builds an h_2 client for the given url, calling a with a fixed pair only when the environment is
 * stage.
 */
package network4

import android.content.Context
import app.booking.AppConfig
import i4.h_2

internal fun buildClient(url: String, context: Context): h_2 {
    val networkClientBuilder = h_2.a_2(context)
        .c(url)
    if (AppConfig.environment == "stage") {
        networkClientBuilder.a("x-wpt-ok", "start")
    }
    return networkClientBuilder.b()
}
