package app.auth.interceptors

import okhttp3.Response
import okhttp3.Interceptor
import app.network.interceptor.TracingHeaderInterceptor
import auth.AuthState
import auth.AuthStateStore
import auth.refresh.TokenRefreshCoordinator
import com.ixlelia.lhgroupapp.core.auth.RefreshTokenException
import logging.Logger
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock

/**
 * Refreshes the tokens of a profile user before the request is sent. Requests that could not
 * take the lock are cancelled when the last refresh failed with [RefreshTokenException].
 */
class TokenRefreshInterceptor(
    private val refreshOneIdTokensIfNeededInteractor: TokenRefreshCoordinator,
    private val authStateStore: AuthStateStore,
    private val lock: ReentrantLock,
): TracingHeaderInterceptor {

    /*
     * The exception thrown during the latest token refresh,
     * reset before each refresh.
     */
    private var refreshError: Throwable? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        if (isProfileUser) {
            // Only the first thread wins tryLock. The others go on without waiting here.
            val isLocked = lock.tryLock() // Try to lock refresh

            // The monitor is separate from the ReentrantLock state, so every profile request
            // passes through here one at a time. Threads without the lock still refresh unless the
            // last refresh failed with RefreshTokenException.
            synchronized(lock) {
                if (shouldRefresh(isLocked)) {
                    Logger.w("Token refresh starts for request: ${chain.sourceUrl}, was locked first: $isLocked")
                    try {
                        refreshTokens(chain.sourceUrl, isLocked)
                    } finally {
                        // Only the thread that took the lock may release it. An unlock by another
                        // thread throws IllegalMonitorStateException.
                        if (isLocked) {
                            lock.unlock()
                        }
                    }
                } else {
                    // Only a RefreshTokenException cancels the request; any other error lets it pass.
                    refreshError?.let {
                        if (it !is RefreshTokenException) null else it
                    }?.apply {
                        Logger.w("Request ${chain.sourceUrl} is cancelled, " +
                                "TokenRefreshException was thrown for another request")
                        throw this
                    }
                }
            }
        }

        return chain.proceed(chain.request())
    }

    @Throws(IOException::class)
    private fun refreshTokens(sourceUrl: String, isCurrentRequestLocked: Boolean) {
        try {
            val refreshCoordinator: TokenRefreshCoordinator = refreshOneIdTokensIfNeededInteractor
            refreshError = null // Reset the previous refresh exception if we're about to make a refresh call
            refreshCoordinator.refreshForSource(sourceUrl)
                .doOnError {
                    Logger.w("Token refresh failed for: $sourceUrl, was locked first $isCurrentRequestLocked")
                    refreshError = it
                }
                .blockingAwait()
        } catch (cause: RuntimeException) {
            // Rethrows the wrapped cause when there is one. Otherwise it wraps the error in
            // IOException, the type this method declares.
            throw cause.cause ?: IOException(cause)
        }
    }

    private val isProfileUser: Boolean
        get() = authStateStore.authState == AuthState.PROFILE

    private val Interceptor.Chain.sourceUrl: String
        get() = request().url.toString()

    /**
     * Also true when no refresh has failed yet, since refreshError is null.
     */
    private fun shouldRefresh(isLocked: Boolean): Boolean = isLocked || refreshError !is RefreshTokenException
}
