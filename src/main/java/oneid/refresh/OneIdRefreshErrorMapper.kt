/*
 * Converts a failure from a refresh-token call into the error the app reports, and attaches an
 * encrypted block of diagnostics. map tests the cases in order: connection errors, then JSON parse
 * failures, then HTTP 401, then everything else. Each wrapped error's message reads "OneID:
 * <message>; " followed by the output of encryptedDetails. That block holds the token, whether it
 * has expired, a derived creation date, the error text and the current timestamp, all encrypted
 * together.
 */
package oneid.refresh

import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdErrorRefreshOtherError
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdErrorRefreshUnknownReason
import com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh.OneIdInvalidRefreshTokenResponse
import com.squareup.moshi.JsonDataException
import app.httperror.hasStatusCode
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import app.oneid.error.ErrorTypeChecker
import app.session.OneIdLogMessageEncryptor
import auth.tokens.RefreshToken
import retrofit2.HttpException
import time.CurrentTimestampProvider

class OneIdRefreshErrorMapper(
    private val currentTimestampProvider: CurrentTimestampProvider,
    private val oneIdLogMessageEncryptor: OneIdLogMessageEncryptor,
    private val isNetworkErrorInteractor: ErrorTypeChecker,
) {

    private fun invalidRefreshTokenResponse(
        error: Throwable,
        refreshToken: RefreshToken,
    ): OneIdInvalidRefreshTokenResponse {
        // When the throwable has no message, toString() is used, so the text never reads the
        // literal "null".
        val message = error.message ?: error.toString()
        return OneIdInvalidRefreshTokenResponse("OneID: $message; ${encryptedDetails(message, refreshToken)}")
    }

    private fun otherError(error: Throwable, refreshToken: RefreshToken): OneIdErrorRefreshOtherError {
        val message = error.message ?: error.toString()
        return OneIdErrorRefreshOtherError("OneID: $message; ${encryptedDetails(message, refreshToken)}")
    }

    private fun unknownReasonError(error: HttpException, refreshToken: RefreshToken): OneIdErrorRefreshUnknownReason {
        // The message is built from the HTTP status code and reason phrase, not from the exception
        // message, e.g. "401 Unauthorized".
        val message = "${error.code()} ${error.message()}"
        return OneIdErrorRefreshUnknownReason("OneID: $message; ${encryptedDetails(message, refreshToken)}")
    }

    private fun encryptedDetails(errorMessage: String, refreshToken: RefreshToken): String {
        // The raw token value appears only inside the encrypted text. The clock is read twice, so
        // the expiry check and logDate may differ slightly.
        val details = """
            refreshToken: ${refreshToken.value}
            isRefreshTokenExpired: ${refreshToken.isExpired(currentTimestampProvider.currentTimestamp())}
            tokensCreationDate: ${tokensCreationDate(refreshToken)}
            error: $errorMessage
            logDate: ${currentTimestampProvider.currentTimestamp()}
        """.trimIndent()
        return oneIdLogMessageEncryptor.encrypt(details)
    }

    /**
     * With a validityTimestamp of 20000000 this gives 4448000.
     */
    private fun tokensCreationDate(currentRefreshToken: RefreshToken): Long =
        currentRefreshToken.validityTimestamp - TOKENS_LIFETIME

    /**
     * These checked crypto exceptions are declared for Java callers, and every path except the
     * connection-error one goes through encryptedDetails.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun map(error: Throwable, refreshToken: RefreshToken): Throwable {
        // Connection errors are returned as the same object, with no wrapping or encryption.
        if (isNetworkErrorInteractor.isConnectionError(error)) {
            return error
        }
        // A Moshi JsonDataException means the response body did not match the expected shape, and
        // it is reported as an invalid refresh token response.
        if (error is JsonDataException) {
            return invalidRefreshTokenResponse(error, refreshToken)
        }
        if (error.hasStatusCode(401)) {
            // The cast assumes hasStatusCode only matched an HttpException; otherwise it
            // throws ClassCastException.
            return unknownReasonError(error as HttpException, refreshToken)
        }
        // Any remaining error becomes OneIdErrorRefreshOtherError, including HTTP codes other than
        // 401.
        return otherError(error, refreshToken)
    }

    companion object {
        // Subtracted from the expiration timestamp to get the creation date of the tokens
        private const val TOKENS_LIFETIME = 15552000L
    }
}
