/*
 * On a 401 with no prior response, returns the refresh interactor's retried request; otherwise it
 * returns null, so OkHttp stops retrying. @Synchronized runs one refresh at a time per instance.
 */
package app.network.interceptor

import auth.RefreshTokenInteractor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(
    private val refreshTokenInteractor: RefreshTokenInteractor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401 && !hasPriorResponse(response)) {
            return refreshRequest(response.request)
        }
        return null
    }

    private fun hasPriorResponse(response: Response) =
        response.priorResponse != null

    @Synchronized
    private fun refreshRequest(initialRequest: Request) =
        refreshTokenInteractor.refresh(initialRequest)
}
