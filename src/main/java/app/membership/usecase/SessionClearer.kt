package app.membership.usecase

import app.storage2.LocalDataStore
import javax.inject.Inject

class SessionClearer @Inject constructor(
    private val repository: LocalDataStore
) {
    /**
     * Clearing the session is done by clearing the stored service card.
     */
    suspend fun clearSession() {
        repository.clearServiceCard()
    }
}
