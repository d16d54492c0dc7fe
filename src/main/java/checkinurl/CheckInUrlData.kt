package checkinurl

/**
 * Where online check-in starts: the check-in page and whether it opens inside the app's web view
 * (otherwise it is handed to the browser).
 */
data class CheckInUrlData(
    val url: String,
    val shouldLoadInWebView: Boolean,
)
