/*
 * Chooses the check-in information repository from configuration. If the general description is
 * exactly one of the five listed codes, it comes from the default provider; any other value uses
 * the no-op provider.
 */
package checkin.url2

import app.checkin2.CheckInInformationRepository
import app.checkin2.CheckInInformationRepositoryImpl
import app.checkin2.EmptyCheckInInformationRepository
import app.config2.ConfigBundle
import javax.inject.Provider

abstract class CheckInUrlInteractorFactory {
    companion object {

        /**
         * The codes match case-sensitively, and each call asks the chosen provider for its value
         * through get().
         */
        @JvmStatic
        @Suppress("ComplexCondition")
        fun create(
            appConfig: ConfigBundle,
            defaultRetrieveCheckInUrlInteractorProvider: Provider<CheckInInformationRepositoryImpl>,
            noOpRetrieveCheckInUrlInteractorProvider: Provider<EmptyCheckInInformationRepository>
        ): CheckInInformationRepository =
            when (appConfig.general.description) {
                "lx",
                "sn",
                "os",
                "az",
                "lh" -> defaultRetrieveCheckInUrlInteractorProvider.get()
                else -> noOpRetrieveCheckInUrlInteractorProvider.get()
            }
    }
}
