/*
 * Holds an amount with its TimeUnit plus a bracket label string.
 */
package app.timeinterval

import java.util.concurrent.TimeUnit

data class TimeInterval(val value: Long, val timeUnit: TimeUnit, val bracket: String)
