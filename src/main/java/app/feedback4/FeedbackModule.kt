/*
 * Chooses which feedback-options provider to hand out based on the configured airline code. Both
 * candidates arrive as lazy Providers, and only the chosen one's get() is called, so the other is
 * never created.
 */
package app.feedback4

import app.config2.ConfigBundle
import javax.inject.Provider
import app.feedback.provider.FeedbackOptionsProvider
import feedback5.FeedbackOptionalParametersProvider

abstract class FeedbackModule {
    companion object {
        /**
         * Exposes the function as a static method for Java callers. Codes match case-sensitively,
         * so "LH" in upper case falls through to the default implementation.
         */
        @JvmStatic
        fun selectInteractor(
            appConfig: ConfigBundle,
            provideFeedbackOptionalParametersInteractorImplProvider: Provider<FeedbackOptionsProvider>,
            refXProvideFeedbackOptionalParametersInteractorProvider: Provider<FeedbackOptionalParametersProvider>
        ): FeedbackOptionsProvider {
            // These brand codes use the RefX implementation
            return when(appConfig.general.airline) {
                "lx", "lh", "sn", "os", "az" -> refXProvideFeedbackOptionalParametersInteractorProvider.get()
                else -> provideFeedbackOptionalParametersInteractorImplProvider.get()
            }
        }
    }
}
