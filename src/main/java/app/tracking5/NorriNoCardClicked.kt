/*
 * Fixed destination recommender card click event with constant arguments.
 */
package app.tracking5

internal data object NorriNoCardClicked : TrackingEvent("destination recommender card click", "Destination Recommender Card", "click", "destination_finder_card")
