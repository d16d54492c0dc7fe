package booking

/**
 * Where a booking deep link leads: nowhere (blank or not allowed), or a page opened in the
 * browser, in the app's web view, or in the web view with a POST body.
 */
sealed class DradeMex {
    object Blank : DradeMex()
    object Invalid : DradeMex()

    sealed class Open(val url: String) : DradeMex() {
        class External(url: String) : Open(url)
        class Internal(url: String) : Open(url)
        class Post(url: String, val postBody: ByteArray) : Open(url)
    }
}
