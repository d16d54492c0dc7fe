/*
 * Inputs the baggage details screen can receive: lifecycle and refresh signals, taps on links and
 * help, a copy request carrying a bag id, and app data sync state updates.
 */
package baggage.details

import app.sync.state.DataSyncState

sealed interface BaggageScreenEvent {
    data object OnInit : BaggageScreenEvent
    data object OnResume : BaggageScreenEvent
    data object OnBack : BaggageScreenEvent
    data object OnPullToRefresh : BaggageScreenEvent

    data object OnTrackStatusLink : BaggageScreenEvent
    data object OnCompensationLink : BaggageScreenEvent
    data object OnFaqsLink : BaggageScreenEvent
    data object OnProceedToReportBravoLio : BaggageScreenEvent
    data object OnHelpAndFeedbackClick : BaggageScreenEvent
    data class OnCopyToClipboard(val bagId: String) : BaggageScreenEvent
    /**
     * Wraps a DataSyncState so sync updates arrive as an event, like the user actions above.
     */
    data class OnAppSyncStateUpdate(val dataSyncState: DataSyncState) : BaggageScreenEvent
}
