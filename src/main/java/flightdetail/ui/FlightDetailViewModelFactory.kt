package flightdetail.ui

import app.config2.FeatureFlags2
import app.quickactions.ElementType2
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet
import auth.AuthStateStream

class FlightDetailViewModelFactory(
    private val authStateProvider: AuthStateStream,
    private val featureConfig: FeatureFlags2,
) {
    /**
     * Builds a QuickActionsSheet for the bound. Only the fourth flag varies, read from the auth
     * state at call time; the sheet reads the feature flags when its view is created.
     */
    fun createViewModel(boundId: String): QuickActionsSheet =
        QuickActionsSheet.newInstance(
            boundId,
            QuickActionsConfig(
                false,
                true,
                true,
                authStateProvider.isPnrWithFeature,
                ElementType2.FLIGHT_ID,
            ),
        ).also { it.featureConfig = featureConfig }
}
