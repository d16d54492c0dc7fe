package app.membership.usecase

import app.storage2.LocalDataStore

class RefreshServiceCardInteractor(
    private val repository: LocalDataStore,
) {

    /**
     * Refreshing fetches the card image and wallet token again and stores the fetch time.
     */
    suspend fun refresh() {
        repository.refreshServiceCard()
    }

}
