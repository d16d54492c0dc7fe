/*
 * Supplies the default check-in URL: a web-view URL in mode "APP" with no ENTRY parameter, rebuilt
 * on every read.
 */
package checkin

import checkinapi.DefaultCheckInUrlProvider

class WebViewUrlProvider(
    private val checkInUrlBuilder: WebViewUrlBuilder,
) : DefaultCheckInUrlProvider {
    override val checkInUrl: String
        get() = checkInUrlBuilder.buildUrl("APP", null)

    private companion object
}
