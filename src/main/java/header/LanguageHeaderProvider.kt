package header

/**
 * The value of the Language header for a request, chosen by the request's full URL.
 */
fun interface LanguageHeaderProvider {
    fun getLanguage(url: String): String
}
