/*
 * Either replaces the whole state or changes only the pull-to-refresh loading flag.
 */
package baggage.details

sealed interface BaggageStateChange {
    data class OnUpdateContent(val state: BaggageState) : BaggageStateChange
    data class OnPullToRefreshLoadingChange(val isLoading: Boolean) : BaggageStateChange
}
