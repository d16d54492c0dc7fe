package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server Driven UI Component Response to represent a Server Driven UI Status Tacho
 *
 * This is a Status Tacho version 3
 *
 * @param type The type of the component which is equal to "statusTacho_V3" for this component
 * @param headline The headline to be displayed
 * @param contentText The main content text to be displayed
 * @param accessibility The Accessibility behavior if any for this element
 * @param validUntilInfoText The valid until description to be displayed
 * @param diagrams The different diagrams to be displayed
 * @param expandableContent The expandable content to be displayed
 */
data class StatusTachoV3DraneFenComponentResponse(

    @Transient
    @Json(name ="type")
    override val type: String = "statusTacho_V3",

    @Json(name ="headline")
    val headline: HeadlineDraneFenComponentResponse,

    @Json(name ="contentText")
    val contentText: String,

    @Json(name = "membershipStatus")
    val membershipStatus: MembershipStatus,

    @Json(name ="accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name ="validUntilInfoText")
    val validUntilInfoText: String? = null,

    @Json(name ="diagrams")
    val diagrams: List<DiagramDraneFenComponentResponse>? = null,

    @Json(name ="expandableContent")
    val expandableContent: ExpandableContentV2DraneFenComponentResponse? = null,

) : ItemDraneFenComponentResponse {

    /**
     * Server Driven UI Component Response to represent the membership status
     *
     * @param value the enum value
     */
    @JsonClass(generateAdapter = false)
    enum class MembershipStatus(val value: String) {

        @Json(name = "SENATOR")
        SENATOR(value = "SENATOR"),

        @Json(name = "MILES_MORE_MEMBER")
        MILES_MORE_MEMBER(value = "MILES_MORE_MEMBER"),

        @Json(name = "HON_CIRCLE")
        HON_CIRCLE(value = "HON_CIRCLE"),

        @Json(name = "FREQUENT_TRAVELLER")
        FREQUENT_TRAVELLER(value = "FREQUENT_TRAVELLER"),
    }
}
