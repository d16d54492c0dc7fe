/*
 * Display counterpart of CampaignClick, sharing its second and fourth argument strings.
 */
package app.tracking5

internal data object CampaignDisplay : TrackingEvent(
    "df internalcampaign tile display",
    "df internalcampaign tile",
    "display",
    "SN baseload campaign",
)
