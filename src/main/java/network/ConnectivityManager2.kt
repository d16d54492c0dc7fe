package network

/**
 * Tells whether the device currently has a network connection with internet capability.
 */
interface ConnectivityManager2 {
    fun isConnected(): Boolean
}
