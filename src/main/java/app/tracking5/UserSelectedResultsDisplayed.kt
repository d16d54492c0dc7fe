/*
 * Like DefaultSelectedResultsDisplayed, but the last argument marks the user's selection.
 */
package app.tracking5

internal data object UserSelectedResultsDisplayed : TrackingEvent("destination recommender results display", "Destination Recommender Results", "display", "user_selection")
