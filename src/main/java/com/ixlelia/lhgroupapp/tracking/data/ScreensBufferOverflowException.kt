/*
 * Unchecked exception carrying only a caller-supplied message, passed to RuntimeException.
 */
package com.ixlelia.lhgroupapp.tracking.data

class ScreensBufferOverflowException(override val message: String) : RuntimeException(message)
