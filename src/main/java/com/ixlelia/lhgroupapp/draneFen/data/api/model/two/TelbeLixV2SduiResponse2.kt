package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As in TelbeLixSduiResponse2, type is transient and always "telbeLix_v2". This variant has only
 * the v2 actions. action_v2 has no default, so a response without it fails to parse.
 */
data class TelbeLixV2SduiResponse2(
  @Transient
  @Json(name = "type")
  override val type: String = "telbeLix_v2",
  @Json(name = "action_v2")
  val action_v2: ActionV2SduiResponse2,
  @Json(name = "description")
  val description: String,
  @Json(name = "imageURL")
  val imageURL: String,
  @Json(name = "textLink")
  val textLink: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "accessibility")
  override val accessibility: AccessibilitySduiResponse2? = null,
  @Json(name = "closeAction_v2")
  val closeActionV2: ActionV2SduiResponse2? = null,
  @Json(name = "imageScale")
  val imageScale: ImageScale? = ImageScale.FILL,
  @Json(name = "imageVariant")
  val imageVariant: ImageVariant? = ImageVariant.IMAGE,
  @Json(name = "onDisplayTracking")
  val onDisplayTracking: TrackingSduiResponse2? = null,
) : ItemSduiResponse2 {
  /**
   * A wire value not listed here makes parsing fail.
   */
  @JsonClass(generateAdapter = false)
  enum class ImageScale (val value: String) {
    @Json(name = "FILL")
    FILL("FILL"),
    @Json(name = "FIT")
    FIT("FIT");
  }

  @JsonClass(generateAdapter = false)
  enum class ImageVariant (val value: String) {
    @Json(name = "ICON")
    ICON("ICON"),
    @Json(name = "IMAGE")
    IMAGE("IMAGE");
  }
}
