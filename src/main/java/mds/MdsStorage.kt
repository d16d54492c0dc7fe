package mds

/**
 * Every value, including the last sync time, is read and written as a String.
 */
interface MdsStorage {

    fun getToken(): String

    fun setToken(value: String)

    fun getUserId(): String

    fun setUserId(value: String)

    fun getDeviceId(): String

    fun setDeviceId(value: String)

    fun getLastSyncTime(): String

    fun setLastSyncTime(value: String)
}
