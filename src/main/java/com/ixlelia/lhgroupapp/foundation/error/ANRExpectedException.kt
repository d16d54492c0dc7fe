package com.ixlelia.lhgroupapp.foundation.error

/**
 * Raised when an operation runs past the time after which the system would report the app as not
 * responding.
 */
class ANRExpectedException : RuntimeException("Operation timed out before an ANR could occur")
