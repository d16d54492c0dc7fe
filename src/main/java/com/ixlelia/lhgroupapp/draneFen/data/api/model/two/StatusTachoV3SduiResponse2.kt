/*
 * Holds the statusTacho_V3 item, with the same required and optional fields as the V2 form, except
 * that its expandable content is an ExpandableContentV2SduiResponse2. The transient type field is
 * skipped by Moshi and keeps its default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal data class StatusTachoV3SduiResponse2(
    @Json(name = "type")
    @Transient
    override val type: String = "statusTacho_V3",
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
    @Json(name = "expandableContent")
    val expandableContent: ExpandableContentV2SduiResponse2? = null,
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
