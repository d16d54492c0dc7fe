package app.membership.usecase

import app.storage2.LocalDataStore

class RefreshServiceCardInteractor(
    private val repository: LocalDataStore,
) {

    /**
     * Refreshing only clears the stored data; nothing is fetched here.
     */
    suspend fun refresh() {
        repository.clear()
    }

}
