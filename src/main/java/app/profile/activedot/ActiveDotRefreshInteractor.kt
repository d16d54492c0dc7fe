/*
 * Each invocation deletes orphaned request bodies through the cleaner, suspending until that call
 * returns.
 */
package app.profile.activedot

import app.sync.expiry.ExpiredRequestBodyCleaner

class ActiveDotRefreshInteractor(
    private val repository: ExpiredRequestBodyCleaner,
) {

    suspend operator fun invoke() {
        repository.deleteOrphanedBodies()
    }
}
