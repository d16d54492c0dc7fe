/*
 * Moshi maps a server-driven offer box component from JSON into this data class, which is one of
 * the item types under ItemDraneFenComponentResponse. The type property is transient, so it is not
 * read from JSON and keeps its default. Nullable fields that are absent from the payload take
 * their defaults, for example IMAGE for imageVariant and FILL for imageScale.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A Server-Driven UI component response which takes the form of an offer box with:
 * - an image
 * - a title
 * - a description
 * - a link
 * - an action
 * - an onDisplay tracking
 */
@Flagged
data class TelbeLixDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "telbeLix",

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "textLink")
    val textLink: String,

    @Json(name = "imageURL")
    val imageURL: String,

    @Json(name = "action")
    val action: ActionDraneFenComponentResponse,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "onDisplayTracking")
    val onDisplayTracking: TrackingDraneFenComponentResponse? = null,

    @Json(name = "imageVariant")
    val imageVariant: ImageVariant? = ImageVariant.IMAGE,

    @Json(name = "imageScale")
    val imageScale: ImageScale? = ImageScale.FILL,

    @Json(name = "closeAction")
    val closeAction: ActionDraneFenComponentResponse? = null,

    @Json(name = "closeAction_v2")
    val closeActionV2: ActionV2DraneFenComponentResponse? = null

) : ItemDraneFenComponentResponse {

    /**
     * Moshi uses its built-in enum adapter here and matches the wire names given by each
     * constant's Json annotation. value repeats that name for code that needs the string.
     */
    @JsonClass(generateAdapter = false)
    enum class ImageVariant(
        val value: String
    ) {
        @Json(name = "IMAGE")
        IMAGE(value = "IMAGE"),

        @Json(name = "ICON")
        ICON(value = "ICON")
    }

    /**
     * The same wire-name matching applies here. A missing imageScale key falls back to FILL
     * through the constructor default.
     */
    @JsonClass(generateAdapter = false)
    enum class ImageScale(
        val value: String
    ) {
        @Json(name = "FIT")
        FIT(value = "FIT"),

        @Json(name = "FILL")
        FILL(value = "FILL")
    }
}
