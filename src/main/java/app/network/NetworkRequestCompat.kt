package app.network

import android.net.NetworkRequest
import androidx.work.Logger

/**
 * Custom version of [NetworkRequest] for backwards compatibility.
 *
 * @param wrapped NetworkRequest instance. The current wrapped [NetworkRequest] is retrieved by
 * getRequest; it may be `null`.
 */
public data class NetworkRequestCompat(private val wrapped: Any? = null) {
    /**
     * Null when nothing was wrapped; a non-null wrapped value that is not a NetworkRequest makes
     * this cast throw ClassCastException.
     */
    public val request: NetworkRequest?
        get() = wrapped as NetworkRequest?

    companion object {
        private val TAG = Logger.tagWithPrefix("NetworkRequestCompat")

        /**
         * The tag used in [Logger] used for logging.
         */
        val tag: String
            get() = Companion.TAG
    }
}
