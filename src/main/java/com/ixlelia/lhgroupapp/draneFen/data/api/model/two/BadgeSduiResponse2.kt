/*
 * Models a text badge with a display variant and optional accessibility data, as one kind of
 * ItemSduiResponse2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * accessibility overrides ItemSduiResponse2 and falls back to null when absent. The transient type
 * stays "badge".
 */
@Flagged
public data class BadgeSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "badge",
  @Json(name = "text") public val text: String,
  @Json(name = "variant") public val variant: Variant,
  @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2 {
  /**
   * Only the two listed names parse here.
   */
  @JsonClass(generateAdapter = false)
  public enum class Variant(
    public val `value`: String,
  ) {
    @Json(name = "INFO") INFO("INFO"),
    @Json(name = "INFO_NO_ICON") INFO_NO_ICON("INFO_NO_ICON"),
  }
}
