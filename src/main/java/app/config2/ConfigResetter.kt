/*
 * Exposes clearing the stored profile as ProfileSource's Completable, returned without added
 * operators.
 */
package app.config2

import app.data.source.ProfileSource
import io.reactivex.rxjava3.core.Completable

class ConfigResetter(
    private val configRepository: ProfileSource
) {
    fun observeReset(): Completable {
        return configRepository.clearProfile()
    }
}
