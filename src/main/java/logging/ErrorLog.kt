/*
 * Sends reports to logcat under one tag and, when Firebase is running, to Crashlytics:
 * logException records the throwable as a non-fatal and logMessage adds a log line. Most
 * @JvmStatic entry points for Java callers only forward to these two or to
 * logExceptionWithMessage. Crashlytics is looked up on each use, so reports made before Firebase
 * starts still reach logcat.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError
import reporting.ErrorReporter

/**
 * The app's error reporter: every error is written to logcat and recorded as a non-fatal in
 * Crashlytics, every message is added to the Crashlytics log. Without an initialised Firebase app
 * only logcat gets them.
 */
object ErrorLog : ErrorReporter {

    private const val TAG = "ErrorLog"

    /**
     * getInstance throws IllegalStateException while no Firebase app is initialised. That becomes
     * null here, so each call below skips Crashlytics and keeps only its logcat line.
     */
    private val crashlytics: FirebaseCrashlytics?
        get() = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        }

    override fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        crashlytics?.recordException(throwable)
    }

    override fun logExceptionWithMessage(throwable: Throwable, message: String) {
        // The message goes first so that in Crashlytics it is among the log lines sent with this
        // non-fatal.
        logMessage(message)
        logException(throwable)
    }

    override fun logExceptionWithKeys(throwable: Throwable, vararg customKeys: Pair<String, String>) {
        // The keys are set before the exception is recorded so that they go with it. They stay on
        // the Crashlytics instance for later reports too, and a repeated key keeps its last value.
        customKeys.forEach { (key, value) -> crashlytics?.setCustomKey(key, value) }
        logException(throwable)
    }

    override fun logMessage(message: String) {
        Log.i(TAG, message)
        crashlytics?.log(message)
    }

    override fun reportGlobalError(globallyReportedError: GloballyReportedError) {
        logException(globallyReportedError)
    }

    @JvmStatic
    fun report(exception: Throwable) = logException(exception)

    @JvmStatic
    fun report(exception: Throwable, message: String) = logExceptionWithMessage(exception, message)

    @JvmStatic
    fun reportError(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun reportException(throwable: Throwable) = logException(throwable)

    /**
     * Records the same Crashlytics non-fatal as logException; only the logcat level differs, warn
     * instead of error.
     */
    @JvmStatic
    fun reportWarning(throwable: Throwable) {
        Log.w(TAG, throwable.message, throwable)
        crashlytics?.recordException(throwable)
    }

    @JvmStatic
    fun record(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun recordError(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun recordException(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun createError(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun createErrorWithMessage(throwable: Throwable, message: String) = logExceptionWithMessage(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = logExceptionWithMessage(throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable, message: String) = logExceptionWithMessage(throwable, message)

    @JvmStatic
    fun log(message: String) = logMessage(message)

    @JvmStatic
    fun log(throwable: Throwable) = logException(throwable)

    @JvmStatic
    fun log(throwable: Throwable, message: String) = logExceptionWithMessage(throwable, message)

    /**
     * Unlike logMessage, this logs at error level. Nothing is recorded as a non-fatal, since there
     * is no throwable.
     */
    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
        crashlytics?.log(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) = logException(throwable)

    /**
     * The throwable reaches only logcat; Crashlytics gets the message as a log line but no
     * non-fatal.
     */
    @JvmStatic
    fun w(throwable: Throwable, message: String) {
        Log.w(TAG, message, throwable)
        crashlytics?.log(message)
    }
}
