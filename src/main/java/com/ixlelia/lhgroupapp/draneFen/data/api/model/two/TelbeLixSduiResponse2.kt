package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type field is transient, so Moshi neither reads nor writes it, and it always holds
 * "telbeLix". If the imageScale or imageVariant key is absent, the default is used; an explicit
 * JSON null leaves the field null.
 */
@Flagged
data class TelbeLixSduiResponse2(
  @Transient
  @Json(name = "type")
  override val type: String = "telbeLix",
  @Json(name = "action")
  val action: ActionSduiResponse2,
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
  @Json(name = "closeAction")
  val closeAction: ActionSduiResponse2? = null,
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
   * Wire strings match the constant names. A value not listed here makes parsing fail.
   */
  @JsonClass(generateAdapter = false)
  enum class ImageScale(val value: String) {
    @Json(name = "FILL")
    FILL("FILL"),

    @Json(name = "FIT")
    FIT("FIT"),
  }

  @JsonClass(generateAdapter = false)
  enum class ImageVariant(val value: String) {
    @Json(name = "ICON")
    ICON("ICON"),

    @Json(name = "IMAGE")
    IMAGE("IMAGE"),
  }
}
