package app.diag

/**
 * Collects the diagnostic traces handed to it (see StoreLogRefA..D), in the order they arrive.
 */
class HttpRequestClient {

    private val storedLogs = mutableListOf<String>()

    fun storeLog(trace: String) {
        synchronized(storedLogs) {
            storedLogs.add(trace)
        }
    }
}
