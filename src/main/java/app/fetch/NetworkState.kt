/*
 * Reports network availability, connection state and a type name to callers.
 */
package app.fetch

interface NetworkState {
	fun isAvailable(): Boolean
	fun getTypeName(): String
	fun isConnected(): Boolean
}
