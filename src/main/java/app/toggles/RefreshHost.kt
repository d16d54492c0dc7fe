package app.toggles

/**
 * A screen that handles its own pull to refresh and the retry of a failed load.
 */
interface RefreshHost {
    fun onRefreshRequested()

    fun onRetryClicked()
}
