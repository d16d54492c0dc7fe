/*
 * Moshi model for a membership status item: a required headline, content text and membership
 * status, plus optional accessibility, validity text, diagram list and expandable content. The
 * type is transient, so it keeps its default and is never taken from JSON. A missing required
 * field makes parsing fail.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import scope.Flagged

@Flagged
data class StatusTachoV2DraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "statusTacho_V2",
    @Json(name = "headline") val headline: HeadlineDraneFenComponentResponse,
    @Json(name = "contentText") val contentText: String,
    @Json(name = "membershipStatus") val membershipStatus: MembershipStatus,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "validUntilInfoText") val validUntilInfoText: String? = null,
    @Json(name = "diagrams") val diagrams: List<DiagramDraneFenComponentResponse>? = null,
    @property:Flagged
    @Json(name = "expandableContent") val expandableContent: ExpandableContentDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse {
    @JsonClass(generateAdapter = false)
    enum class MembershipStatus(val value: String) {
        @Json(name = "SENATOR")
        SENATOR(value = "SENATOR"),

        @Json(name = "MILES_MORE_MEMBER")
        MILES_MORE_MEMBER(value = "MILES_MORE_MEMBER"),

        @Json(name = "HON_CIRCLE")
        HON_CIRCLE(value = "HON_CIRCLE"),

        @Json(name = "FREQUENT_TRAVELLER")
        FREQUENT_TRAVELLER(value = "FREQUENT_TRAVELLER")
    }
}
