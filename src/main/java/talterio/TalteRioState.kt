/*
 * Screen states: initial loading, a destination model either loaded or reloading offers with its
 * initial-load flag, no content, or not available.
 */
package talterio

internal sealed class TalteRioState {
    data object InitialLoad : TalteRioState()

    data class Loaded(
        val uiModel: DestinationUiModel,
        val isInitialLoad: Boolean,
    ) : TalteRioState()

    data class LoadingOffers(
        val uiModel: DestinationUiModel,
        val isInitialLoad: Boolean,
    ) : TalteRioState()

    data object Empty : TalteRioState()

    data object NotAvailable : TalteRioState()
}
