/*
 * Models a card item with a title, description, link text, image and a required tap action,
 * decoded by Moshi and usable as an ItemDraneFenComponentResponse; optional tracking, close action
 * and image settings fall back to defaults when their keys are absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class TelbeLixV2DraneFenComponentResponse(
    @Json(name = "type") @Transient
    override val type: String = "telbeLix_v2",
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "textLink") val textLink: String,
    @Json(name = "imageURL") val imageURL: String,
    @Json(name = "action_v2") val action_v2: ActionV2DraneFenComponentResponse,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "onDisplayTracking") val onDisplayTracking: TrackingDraneFenComponentResponse? = null,
    @Json(name = "imageVariant") val imageVariant: ImageVariant? = ImageVariant.IMAGE,
    @Json(name = "imageScale") val imageScale: ImageScale? = ImageScale.FILL,
    @Json(name = "closeAction_v2") val closeActionV2: ActionV2DraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse {

    /**
     * With generated adapters turned off, Moshi's built-in enum adapter matches these Json names,
     * and an unknown string makes decoding fail.
     */
    @JsonClass(generateAdapter = false)
    enum class ImageScale(val value: String) {
       @Json(name = "FIT") FIT("FIT"),
       @Json(name = "FILL") FILL("FILL"),
    }

    @JsonClass(generateAdapter = false)
    enum class ImageVariant(val value: String) {
        @Json(name = "IMAGE") IMAGE("IMAGE"),
        @Json(name = "ICON") ICON("ICON")
    }
}
