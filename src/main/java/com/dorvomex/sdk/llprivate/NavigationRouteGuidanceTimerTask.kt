package com.dorvomex.sdk.llprivate

/**
 * Invoked as a no-arg function; the fragment and state are fixed when constructed.
 */
class NavigationRouteGuidanceTimerTask(
    private val fragment: NavigationRouteGuidanceFragment,
    private val llState: LLState
) : () -> Unit {
    override fun invoke() {
        // Refresh the previous/next buttons for the current segment, then finish the step.
        fragment.setPreviousAndNextButtonStateForNavSegmentIndex(llState)

        fragment.llViewModel.dispatchAction(LLAction.ShowNavigationStepXFinish)
    }
}
