package flightdetail.ui

import app.quickactions.ElementType2
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet
import auth.AuthStateStream

class FlightDetailViewModelFactory(
    private val authStateProvider: AuthStateStream,
) {
    /**
     * Builds a QuickActionsSheet for the bound. Only the fourth flag varies, read from the auth
     * state at call time.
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
        )
}
