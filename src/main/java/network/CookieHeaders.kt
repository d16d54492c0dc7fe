package network

import retrofit2.Response

/**
 * Reads the cookies a server sets in a response.
 */
object CookieHeaders {

    private const val SET_COOKIE = "Set-Cookie"

    /**
     * The values of all Set-Cookie headers, in their order; empty when there are none.
     */
    fun extract(response: Response<*>): List<String> = response.headers().values(SET_COOKIE)
}
