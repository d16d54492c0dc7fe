package reporting

import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

/**
 * Abstraction layer for error reporting services.
 */
interface ErrorReporter {

    /**
     * Logs an exception.
     *
     * @param throwable Exception object to log
     */
    public fun logException(throwable: Throwable): Unit

    /**
     * Logs an exception together with a message.
     *
     * @param throwable Exception object to log
     * @param message A custom message to log with the exception
     */
    public fun logExceptionWithMessage(throwable: Throwable, message: String): Unit

    /**
     * Logs an exception with optional key-value pairs.
     *
     * @param throwable Exception object to log
     * @param customKeys Optional key-value pairs to add as custom keys
     */
    public fun logExceptionWithKeys(throwable: Throwable, vararg customKeys: Pair<String, String>): Unit

    /**
     * Logs a message.
     *
     * @param message The message to log
     */
    public fun logMessage(message: String): Unit

    /**
     * Reports a globally reported error.
     *
     * @param globallyReportedError The error to report
     */
    fun reportGlobalError(globallyReportedError: GloballyReportedError)
}
