/*
 * Parses feedbackRoot once at construction and splits it into scheme plus host, host, and path,
 * with a missing host or path giving an empty string.
 */
package app.webview5

import android.net.Uri
import app.staticpages.StaticPagesBase
import checkin.url.CheckInUrl as CheckinUrl

class WebviewUrlMapper(
	webviewConfig: StaticPagesBase,
) {
	private val uri = Uri.parse(webviewConfig.feedbackRoot)

	fun toUrlParts(): CheckinUrl {
		return CheckinUrl(
			schemeAndHost = "${uri.scheme}://${uri.host}",
			domain = uri.host.orEmpty(),
			path = uri.path.orEmpty(),
		)
	}
}
