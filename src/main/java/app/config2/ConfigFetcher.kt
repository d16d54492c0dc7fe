/*
 * Suspends to fetch the current SupportStatus, delegating straight to ProfileSource.fetchProfile.
 */
package app.config2

import app.data.source.ProfileSource

class ConfigFetcher(
    private val configRepository: ProfileSource
) {
    suspend fun fetchConfig(): SupportStatus {
        return configRepository.fetchProfile()
    }
}
