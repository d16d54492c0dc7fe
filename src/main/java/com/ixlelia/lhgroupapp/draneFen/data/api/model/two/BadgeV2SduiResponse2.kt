/*
 * Describes a badge item read from JSON through Moshi: text and variant are required, font weight
 * and size fall back to REGULAR and SMALL, and accessibility may be null. Moshi skips the
 * transient type field, so it keeps its "badge_v2" default, which marks this kind of
 * ItemSduiResponse2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Badge
 */
data class BadgeV2SduiResponse2(

    @Json(name = "type")
    @Transient
    override val type: kotlin.String = "badge_v2",

    @Json(name = "fontWeight")
    val fontWeight: FontWeight = FontWeight.REGULAR,

    @Json(name = "size")
    val size: Size = Size.SMALL,

    @Json(name = "text")
    val text: kotlin.String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,

    @Json(name = "isDisabled")
    val isDisabled: kotlin.Boolean? = false

) : ItemSduiResponse2{

    /**
     * Values: BOLD,REGULAR
     */
    @JsonClass(generateAdapter = false)
    enum class FontWeight(val value: kotlin.String){
        /**
         * Each constant's value repeats its JSON name, so BOLD reads and writes as "BOLD". A
         * weight string outside these two makes Moshi's enum adapter fail rather than fall back to
         * REGULAR.
         */
        @Json(name = "BOLD") BOLD("BOLD"),
        @Json(name = "REGULAR") REGULAR("REGULAR");
    }

    /**
     * Values: MEDIUM,SMALL
     */
    @JsonClass(generateAdapter = false)
    enum class Size(val value: kotlin.String){
        /**
         * SMALL is used only when the size key is absent; an unknown size string still fails
         * parsing.
         */
        @Json(name = "MEDIUM") MEDIUM("MEDIUM"),
        @Json(name = "SMALL") SMALL("SMALL");
    }

    /**
     * Values: BUSINESS_CLASS,ECONOMY_CLASS,ERROR,FIRST_CLASS,INFO,MAM_FREQ_TRAVELLER,MAM_HON_MEMBER,MAM_MEMBER,MAM_SENATOR,MIXED_CLASS,PREMIUM_CLASS,PRIMARY,SECONDARY,SUCCESS,WARNING
     */
    @JsonClass(generateAdapter = false)
    enum class Variant(val value: kotlin.String){
        /**
         * All fifteen names match their value strings exactly, and matching is case-sensitive, so
         * "info" would not map to INFO.
         */
        @Json(name = "BUSINESS_CLASS") BUSINESS_CLASS("BUSINESS_CLASS"),
        @Json(name = "ECONOMY_CLASS") ECONOMY_CLASS("ECONOMY_CLASS"),
        @Json(name = "ERROR") ERROR("ERROR"),
        @Json(name = "FIRST_CLASS") FIRST_CLASS("FIRST_CLASS"),
        @Json(name = "INFO") INFO("INFO"),
        @Json(name = "MAM_FREQ_TRAVELLER") MAM_FREQ_TRAVELLER("MAM_FREQ_TRAVELLER"),
        @Json(name = "MAM_HON_MEMBER") MAM_HON_MEMBER("MAM_HON_MEMBER"),
        @Json(name = "MAM_MEMBER") MAM_MEMBER("MAM_MEMBER"),
        @Json(name = "MAM_SENATOR") MAM_SENATOR("MAM_SENATOR"),
        @Json(name = "MIXED_CLASS") MIXED_CLASS("MIXED_CLASS"),
        @Json(name = "PREMIUM_CLASS") PREMIUM_CLASS("PREMIUM_CLASS"),
        @Json(name = "PRIMARY") PRIMARY("PRIMARY"),
        @Json(name = "SECONDARY") SECONDARY("SECONDARY"),
        @Json(name = "SUCCESS") SUCCESS("SUCCESS"),
        @Json(name = "WARNING") WARNING("WARNING");
    }
}
