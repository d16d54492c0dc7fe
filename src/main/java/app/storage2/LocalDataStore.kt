/*
 * Exposes stored fetch time, payload and wallet JWT, plus suspending card operations.
 */
package app.storage2

interface LocalDataStore {
    val lastSuccessfulFetchDateTime: String
    val payload: ByteArray?
    val googleWalletJwt: String
    suspend fun clearServiceCard()
    suspend fun refreshServiceCard()
}
