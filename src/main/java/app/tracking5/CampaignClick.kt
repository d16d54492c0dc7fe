/*
 * Fixed campaign tile click event; all four constructor arguments are constant strings.
 */
package app.tracking5

internal data object CampaignClick : TrackingEvent(
    "df internalcampaign tile click",
    "df internalcampaign tile",
    "click",
    "SN baseload campaign",
)
