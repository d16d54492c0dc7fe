/*
 * Copies session data into headers on every request: the sync state header, the sync bracket
 * header when one is provided, the device id, and the remaining lifetime of the refresh and access
 * tokens. Token reads block the calling thread until their streams emit. A stream error counts as
 * an empty token, so the request still goes out without that expiry header.
 */
package app.auth.interceptors

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import app.datetime.EpochClock
import app.network.interceptor.RetryHeaderInterceptor
import app.session.OneIdTokensStore
import auth.tokens.AccessToken
import auth.tokens.RefreshToken
import device.DeviceInfoProvider
import oneid.refresh.OneIdRefreshTokenProvider
import sync.SyncBracketProvider
import sync.SyncStateProvider

/**
 * Adds sync state, device id and token expiry headers to every request.
 *
 * @property refreshTokenProvider
 * @property accessTokenProvider
 * @property deviceInfoProvider
 * @property syncStateProvider
 * @property syncBracketProvider
 * @property currentTimestampProvider
 */
class SessionHeadersInterceptor(
    private val refreshTokenProvider: OneIdRefreshTokenProvider,
    private val accessTokenProvider: OneIdTokensStore,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val syncStateProvider: SyncStateProvider,
    private val syncBracketProvider: SyncBracketProvider,
    private val currentTimestampProvider: EpochClock,
) : RetryHeaderInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(addSessionHeaders(request))
    }

    private fun addSessionHeaders(request: Request): Request {
        // Headers are appended with addHeader in this order, so a name already present on the
        // request gets a second value rather than being replaced.
        return request.newBuilder()
            .addRequiredHeaders()
            .addOptionalHeaders()
            .addDeviceId()
            .addRefreshTokenExpiry()
            .addAccessTokenExpiry()
            .build()
    }

    private fun Request.Builder.addAccessTokenExpiry(): Request.Builder {
        val timestamp = currentTimestampProvider.currentMillis()
        // onErrorReturn turns any failure of the token stream into AccessToken.EMPTY, so
        // blockingGet does not throw from a failed lookup and the header is simply skipped.
        val accessToken = accessTokenProvider.observeAccessToken()
            .onErrorReturn { _: Throwable -> AccessToken.EMPTY }
            .blockingGet()

        if (!accessToken.isEmpty()) {
            // With validityTimestamp 1000060000 and timestamp 1000000000 the header is 60000. A
            // token already past its validity gives a negative number, which is sent as is.
            addHeader(AT_EXPIRES_IN, (accessToken.validityTimestamp - timestamp).toString())
        }
        return this
    }

    private fun Request.Builder.addDeviceId(): Request.Builder {
        addHeader(DEVICE_ID, deviceInfoProvider.getDeviceInfo().deviceId)
        return this
    }

    private fun Request.Builder.addRefreshTokenExpiry(): Request.Builder {
        val timestamp = currentTimestampProvider.currentMillis()
        val refreshToken = refreshTokenProvider.getRefreshToken()
            .onErrorReturn { _: Throwable -> RefreshToken.EMPTY }
            .blockingGet()

        if (!refreshToken.isEmpty()) {
            // Same arithmetic as for the access token, each with its own currentMillis reading, so
            // the two headers can be computed from slightly different times.
            addHeader(RT_EXPIRES_IN, (refreshToken.validityTimestamp - timestamp).toString())
        }
        return this
    }

    private fun Request.Builder.addRequiredHeaders(): Request.Builder {
        val requiredHeader = syncStateProvider.provideHeader()
        addHeader(requiredHeader.name, requiredHeader.value)
        return this
    }

    private fun Request.Builder.addOptionalHeaders(): Request.Builder {
        // provideHeader may return null, and then no bracket header is added, unlike the sync
        // state header, which is always added.
        syncBracketProvider.provideHeader()?.apply {
            addHeader(name, value)
        }
        return this
    }

    companion object {
        private const val AT_EXPIRES_IN = "AccessTokenExpiresIn"
        private const val RT_EXPIRES_IN = "RefreshTokenExpiresIn"
        private const val DEVICE_ID = "deviceId"
    }
}
