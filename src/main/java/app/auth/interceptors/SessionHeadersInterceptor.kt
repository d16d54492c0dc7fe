package app.auth.interceptors

import LC.B_2
import LC.D_2
import LC.w_2
import app.datetime.EpochClock
import app.network.interceptor.RetryHeaderInterceptor
import app.session.AccessTokenProvider
import auth.tokens.AccessToken
import auth.tokens.RefreshToken
import device.DeviceInfoProvider
import oneid.refresh.OneIdRefreshTokenRepository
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
    private val refreshTokenProvider: OneIdRefreshTokenRepository,
    private val accessTokenProvider: AccessTokenProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val syncStateProvider: SyncStateProvider,
    private val syncBracketProvider: SyncBracketProvider,
    private val currentTimestampProvider: EpochClock,
) : RetryHeaderInterceptor {

    override fun intercept(chain: w_2.a_2): D_2 {
        val request = chain.i()
        return chain.b(addSessionHeaders(request))
    }

    private fun addSessionHeaders(request: B_2): B_2 {
        // Order: sync state, optional bracket, device id, refresh expiry, access expiry. Each step
        // returns the same builder.
        return request.h()
            .addRequiredHeaders()
            .addOptionalHeaders()
            .addDeviceId()
            .addRefreshTokenExpiry()
            .addAccessTokenExpiry()
            .b()
    }

    private fun B_2.a_2.addAccessTokenExpiry(): B_2.a_2 {
        // Sent as remaining time against the clock's millis, e.g. validity 1060000 minus now
        // 1000000 gives "60000". It goes negative once the token has expired.
        val timestamp = currentTimestampProvider.getCurrentMillis()
        // Any Throwable maps to AccessToken.EMPTY, so a failed lookup leaves out the header rather
        // than failing the request.
        val accessToken = accessTokenProvider.getAccessTokenSingle()
            .x { _: Throwable -> AccessToken.EMPTY }
            .d()

        if (!accessToken.isEmpty()) {
            a(AT_EXPIRES_IN, (accessToken.validityTimestamp - timestamp).toString())
        }
        return this
    }

    private fun B_2.a_2.addDeviceId(): B_2.a_2 {
        // Always added, even when the device id is empty.
        a(DEVICE_ID, deviceInfoProvider.getDeviceInfo().deviceId)
        return this
    }

    private fun B_2.a_2.addRefreshTokenExpiry(): B_2.a_2 {
        val timestamp = currentTimestampProvider.getCurrentMillis()
        // As with the access token, a failed lookup becomes RefreshToken.EMPTY and the header is
        // skipped.
        val refreshToken = refreshTokenProvider.storedRefreshTokens
            .x { _: Throwable -> RefreshToken.EMPTY }
            .d()

        if (!refreshToken.isEmpty()) {
            a(RT_EXPIRES_IN, (refreshToken.validityTimestamp - timestamp).toString())
        }
        return this
    }

    private fun B_2.a_2.addRequiredHeaders(): B_2.a_2 {
        // Always added. The header name comes from the provider, not from a constant here.
        val requiredHeader = syncStateProvider.provideHeader()
        a(requiredHeader.name, requiredHeader.value)
        return this
    }

    private fun B_2.a_2.addOptionalHeaders(): B_2.a_2 {
        // No header when the provider returns null.
        syncBracketProvider.provideHeader()?.apply {
            a(name, value)
        }
        return this
    }

    companion object {
        private const val AT_EXPIRES_IN = "AccessTokenExpiresIn"
        private const val RT_EXPIRES_IN = "RefreshTokenExpiresIn"
        private const val DEVICE_ID = "deviceId"
    }
}
