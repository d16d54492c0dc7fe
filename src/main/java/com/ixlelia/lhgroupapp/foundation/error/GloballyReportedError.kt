package com.ixlelia.lhgroupapp.foundation.error

/**
 * An error that is reported app-wide (through ErrorReporter.reportGlobalError) rather than only
 * where it occurs.
 */
abstract class GloballyReportedError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
