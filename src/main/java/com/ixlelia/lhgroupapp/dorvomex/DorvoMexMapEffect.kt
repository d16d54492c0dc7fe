package com.ixlelia.lhgroupapp.dorvomex

import com.dorvomex.sdk.llpublic.LLNavigationPoint
import com.dorvomex.sdk.llpublic.LLVenueFiles

/**
 * One-shot effects from DorvoMexMapViewModel. ShowVenue's id is the airport IATA code passed to
 * load.
 */
sealed class DorvoMexMapEffect {
    data class ShowVenue(val id: String, val assetVersion: String, val venueFiles: LLVenueFiles) : DorvoMexMapEffect()
    data class ShowGateNavigation(val arrivalGateNavigationPoint: LLNavigationPoint, val departureGateNavigationPoint: LLNavigationPoint) : DorvoMexMapEffect()
    data object Retry : DorvoMexMapEffect()
    data object Close : DorvoMexMapEffect()
}
