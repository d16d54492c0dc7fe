/*
 * User actions the search screen sends to the view model; only a search click carries data, the
 * chosen criteria.
 */
package flightstatus.search.mainscreen

import app.flightstatus.search.FlightStatusSearchCriteria

sealed class MainScreenUiEvent {
    data class OnSearchClicked(
        val criteria: FlightStatusSearchCriteria,
    ) : MainScreenUiEvent()

    object OnHideBannerClicked : MainScreenUiEvent()

    data object OnNavigateBackClicked : MainScreenUiEvent()

    data object OnFeedbackButtonClicked : MainScreenUiEvent()

    data object OnInvalidDataSelected : MainScreenUiEvent()
}
