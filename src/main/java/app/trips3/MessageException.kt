/*
 * Throwable with a required, non-null message, raised below for the trip and bound consistency
 * report.
 */
package app.trips3

class MessageException(override val message: String) : Throwable(message)
