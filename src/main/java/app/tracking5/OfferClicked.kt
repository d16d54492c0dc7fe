/*
 * Fixed fare teaser click event; all four arguments are constant strings.
 */
package app.tracking5

internal data object OfferClicked : TrackingEvent(
    "fare teaser dynamic click",
    "Destination Recommender Teaser",
    "click",
    "offer"
)
