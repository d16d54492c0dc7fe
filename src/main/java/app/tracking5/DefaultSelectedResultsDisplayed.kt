/*
 * Results display event for the default selection, with every argument fixed.
 */
package app.tracking5

internal data object DefaultSelectedResultsDisplayed : TrackingEvent("destination recommender results display", "Destination Recommender Results", "display", "default_selection")
