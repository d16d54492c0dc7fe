/*
 * Only logcat is written; unlike ErrorLog, nothing goes to Crashlytics. Many names are aliases:
 * log, debug, d and logD with one message each write the same debug line, and warn, w and
 * logWarning write the same warning line, so callers may use any of them.
 */
package logging

import android.util.Log

/**
 * The app's debug log. Every call writes one line to logcat, under [TAG] unless a tag is given
 * (web flow lines under [WEB_TAG]); the level follows the name of the call (log/debug = debug, info, warn, error).
 */
object Logger {

    private const val TAG = "App"
    private const val WEB_TAG = "WebView"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    /**
     * The throwable may be null; then only the message is written, with no stack trace.
     */
    @JvmStatic
    fun log(message: String, throwable: Throwable?) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    /**
     * The tag comes from the caller, so these lines can be filtered apart from the App lines.
     */
    @JvmStatic
    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logWeb(message: String) {
        Log.d(WEB_TAG, message)
    }

    /**
     * logV and logVerbose write at verbose level, below debug.
     */
    @JvmStatic
    fun logV(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun logVerbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun debug(message: String, throwable: Throwable?) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logD(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    /**
     * Writes the same line as error(message, throwable), with the arguments swapped for callers
     * that pass the throwable first.
     */
    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun logExceptionWithMessage(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
