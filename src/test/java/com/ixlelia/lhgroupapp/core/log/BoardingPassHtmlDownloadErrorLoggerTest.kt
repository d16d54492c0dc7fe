/*
 * Feeds throwables to BoardingPassHtmlDownloadErrorLogger, built with a real SslErrorChecker and
 * an ErrorReporter that records what reaches logExceptionWithKeys. Each assertion compares the
 * last recorded throwable with the expected HtmlDownloadError class.
 */
package com.ixlelia.lhgroupapp.core.log

import com.ixlelia.lhgroupapp.core.log.BoardingPassHtmlDownloadErrorLogger.HtmlDownloadError
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError
import error.SslErrorChecker
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import reporting.ErrorReporter
import retrofit2.HttpException
import retrofit2.Response

class BoardingPassHtmlDownloadErrorLoggerTest {

    private val reported = mutableListOf<Throwable>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable) = Unit
        override fun logExceptionWithMessage(throwable: Throwable, message: String) = Unit
        // Only this method records; every other reporter call is ignored, so classify sees only
        // keyed reports.
        override fun logExceptionWithKeys(throwable: Throwable, vararg customKeys: Pair<String, String>) {
            reported += throwable
        }
        override fun logMessage(message: String) = Unit
        override fun reportGlobalError(globallyReportedError: GloballyReportedError) = Unit
    }
    private val logger = BoardingPassHtmlDownloadErrorLogger(SslErrorChecker(), reporter)

    /**
     * reported.last() throws if the logger reported nothing for this throwable.
     */
    private fun classify(throwable: Throwable): Throwable {
        logger.reportDownloadError(throwable)
        return reported.last()
    }

    /**
     * Builds a retrofit HttpException around an error response with the given status and an empty
     * body.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun `timeout and ssl errors are classified before the status code`() {
        assertEquals(HtmlDownloadError.Timeout, classify(SocketTimeoutException()))
        assertEquals(HtmlDownloadError.Ssl, classify(SSLHandshakeException("handshake")))
    }

    @Test
    fun `status codes split into client, server and other`() {
        // 404 is Client and 500 is Server, while 600 and a plain IOException without a status both
        // fall to Other.
        assertEquals(HtmlDownloadError.Client, classify(http(404)))
        assertEquals(HtmlDownloadError.Server, classify(http(500)))
        assertEquals(HtmlDownloadError.Other, classify(http(600)))
        assertEquals(HtmlDownloadError.Other, classify(IOException()))
    }
}
