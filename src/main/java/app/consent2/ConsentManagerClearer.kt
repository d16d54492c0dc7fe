/*
 * Defers clearing consent until subscription and turns any thrown error into normal completion.
 */
package app.consent2

import consent.TealiumConsentManager
import io.reactivex.rxjava3.core.Completable

class ConsentManagerClearer(private val tealiumConsentManagerWrapper: TealiumConsentManager) {

    fun clearConsentSafely(): Completable {
        return Completable.fromAction {
            tealiumConsentManagerWrapper.clearConsent()
        }.onErrorComplete()
    }
}
