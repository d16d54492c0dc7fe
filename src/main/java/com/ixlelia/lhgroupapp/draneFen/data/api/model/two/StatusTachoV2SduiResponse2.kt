/*
 * Holds one server-driven UI item of type statusTacho_V2 decoded by Moshi. It requires
 * contentText, headline and membershipStatus, while accessibility, diagrams, expandable content
 * and a validity note fall back to null when absent. The type field is transient, so Moshi skips
 * it and it keeps its default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Flagged
internal data class StatusTachoV2SduiResponse2(
    @Json(name = "type")
    @Transient
    override val type: String = "statusTacho_V2",
    @Json(name = "contentText")
    val contentText: String,
    @Json(name = "headline")
    val headline: HeadlineSduiResponse2,
    @Json(name = "membershipStatus")
    val membershipStatus: MembershipStatus,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "diagrams")
    val diagrams: List<DiagramSduiResponse2>? = null,
    @property:Flagged
    @Json(name = "expandableContent")
    val expandableContent: ExpandableContentSduiResponse2? = null,
    @Json(name = "validUntilInfoText")
    val validUntilInfoText: String? = null,
) : ItemSduiResponse2 {

    @JsonClass(generateAdapter = false)
    enum class MembershipStatus(val value: String) {
        @Json(name = "FREQUENT_TRAVELLER")
        FREQUENT_TRAVELLER("FREQUENT_TRAVELLER"),

        @Json(name = "HON_CIRCLE")
        HON_CIRCLE("HON_CIRCLE"),

        @Json(name = "MILES_MORE_MEMBER")
        MILES_MORE_MEMBER("MILES_MORE_MEMBER"),

        @Json(name = "SENATOR")
        SENATOR("SENATOR"),
    }
}
