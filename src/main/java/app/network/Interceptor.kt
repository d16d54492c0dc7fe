package app.network

import okhttp3.Request

/**
 * Gives a request again, changed, or null when it cannot be.
 */
interface Interceptor {
    fun intercept(request: Request): Request?
}
