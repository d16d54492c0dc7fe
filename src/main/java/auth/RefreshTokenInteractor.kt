package auth

import okhttp3.Request

/**
 * Refreshes the token a request was sent with and gives the request again with the new token in
 * its header, or null when the refresh fails (OkHttp's Authenticator then gives up). The work is
 * done by auth.refresh.AuthHeaderInterceptor: bind it as `RefreshTokenInteractor(authHeaderInterceptor::intercept)`.
 */
fun interface RefreshTokenInteractor {
    fun refresh(request: Request): Request?
}
