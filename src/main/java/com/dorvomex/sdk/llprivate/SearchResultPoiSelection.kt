/*
 * Applies a picked POI search result as the origin or destination start, chosen by the fragment's
 * view model field, then runs the fragment's follow-up work.
 */
package com.dorvomex.sdk.llprivate

internal class SearchResultPoiSelection(private val searchResult: SearchResult,
                               private val fragment: NavigationInputFragment): () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException if the result is not a SearchResultPOI.
        val poi = (searchResult as SearchResultPOI).poi
        fragment.llViewModel.dispatchAction(
            when (fragment.navigationInputViewModel.locationFieldToPopulate) {
                LocationFieldToPopulate.Origin -> LLAction.SetOriginStart(poi)
                LocationFieldToPopulate.Destination -> LLAction.SetDestinationStart(poi)
            }
        )
        fragment.performSideEffectsAfterUpdatingOriginOrDestination()
    }
}
