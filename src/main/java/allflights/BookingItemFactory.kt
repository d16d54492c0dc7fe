package allflights

import app.quickactions.ElementType2
import app.quickactions.QuickActionsConfig
import app.quickactions.QuickActionsSheet
import auth.AuthStateStream

/**
 * Factory class to create hold item sheets to be used to implement all flights screen
 *
 * @param authStateProvider provides user authentication state
 */
class BookingItemFactory(private val authStateProvider: AuthStateStream) {
    /**
     * Bound sheets offer reschedule and check-in, PNR sheets neither. Both show plus-one only in
     * PNR-with-feature sessions.
     */
    fun createBoundItem(itemId: String) = QuickActionsSheet.newInstance(
        itemId,
        QuickActionsConfig(
            false,
            hasRescheduleOption = true,
            hasCheckInOption = true,
            hasPlusOneOption = authStateProvider.isPnrWithFeature,
            elementType = ElementType2.BOUND_ID
        )
    )

    fun createPnrItem(itemId: String) = QuickActionsSheet.newInstance(
        itemId, QuickActionsConfig(
            false,
            hasRescheduleOption = false,
            hasCheckInOption = false,
            hasPlusOneOption = authStateProvider.isPnrWithFeature,
            elementType = ElementType2.PNR
        )
    )
}
