package app.session

/**
 * Where and as whom the app talks to the OneID authorization server. Every endpoint lies under
 * [url], so pointing the base URL elsewhere moves all of them.
 */
class OneIdConfig(
    private val baseUrl: String,
    val clientId: String,
    val redirectUri: String,
    val scope: String,
) {
    fun url(): String = baseUrl

    val authorizationEndpoint: String
        get() = baseUrl + AUTHORIZATION_PATH

    /**
     * The same path OneIdTokenApi posts its refresh_token grant to.
     */
    val tokenEndpoint: String
        get() = baseUrl + TOKEN_PATH

    fun tokenUrl(): String = tokenEndpoint

    private companion object {
        const val AUTHORIZATION_PATH = "ac/authorize"
        const val TOKEN_PATH = "ac/token"
    }
}
