package logging

/**
 * Writes one debug line to the app's debug log.
 */
fun logDebug(message: String) {
    Logger.log(message)
}
