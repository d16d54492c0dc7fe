/*
 * Sorts a failed boarding-pass HTML download into one of five fixed categories and hands that
 * category to the error reporter. The checks run in a set order: timeout first, then the SSL
 * checker, then the HTTP status range, with everything else falling to Other. Only the category
 * object is reported, so the original throwable and its details never reach the reporter.
 */
package com.ixlelia.lhgroupapp.core.log

import androidx.annotation.Keep
import error.SslErrorChecker
import java.net.SocketTimeoutException
import reporting.ErrorReporter
import retrofit2.HttpException

class BoardingPassHtmlDownloadErrorLogger(
    private val sslConnectionErrorResolver: SslErrorChecker,
    private val errorReportLogger: ErrorReporter
) {

    fun reportDownloadError(throwable: Throwable) {
        val error = when (throwable) {
            is SocketTimeoutException -> HtmlDownloadError.Timeout
            else -> {
                // Runs only after the timeout test, so a socket timeout is reported as Timeout
                // even if the SSL checker would also accept it.
                if (sslConnectionErrorResolver.isSslError(throwable)) {
                    HtmlDownloadError.Ssl
                } else when (throwable) {
                    is HttpException -> {
                        val statusCode = throwable.code()
                        // Half-open ranges: 404 gives Client, 503 gives Server, while 302 or 600
                        // give Other.
                        when (statusCode) {
                            in 400 until 500 -> HtmlDownloadError.Client
                            in 500 until 600 -> HtmlDownloadError.Server
                            else -> HtmlDownloadError.Other
                        }
                    }

                    else -> HtmlDownloadError.Other
                }
            }
        }

        // The reported throwable is one of the shared singleton objects below, so the same message
        // string is sent for every failure in a category.
        errorReportLogger.logExceptionWithKeys(error)
    }

    @Keep
    sealed class HtmlDownloadError(override val message: String) : Throwable(message) {

        @Keep
        object Timeout : HtmlDownloadError("BoardingPassHtmlDownloadError.timeout")

        @Keep
        object Other : HtmlDownloadError("BoardingPassHtmlDownloadError.other")

        @Keep
        object Ssl : HtmlDownloadError("BoardingPassHtmlDownloadError.ssl")

        @Keep
        object Client : HtmlDownloadError("BoardingPassHtmlDownloadError.client")

        @Keep
        object Server : HtmlDownloadError("BoardingPassHtmlDownloadError.server")
    }
}
