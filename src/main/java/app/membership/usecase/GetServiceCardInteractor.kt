/*
 * Serves the stored wallet token and card image, refreshing once if no token is saved.
 */
package app.membership.usecase

import app.storage2.LocalDataStore

class GetServiceCardInteractor(
    private val repository: LocalDataStore,
    private val refreshServiceCardInteractor: RefreshServiceCardInteractor,
) {

    suspend fun getGoogleWalletJsonWebToken(): String {
        val savedValue = repository.googleWalletJwt
        return if (savedValue.isNotBlank()) {
            savedValue
        } else {
            // The token read again after the refresh is returned even if it is still blank.
            refreshServiceCardInteractor.refresh()
            return repository.googleWalletJwt
        }
    }

    fun getServiceCardImage(): ByteArray {
        // A missing payload yields an empty array.
        return repository.payload ?: ByteArray(0)
    }
}
