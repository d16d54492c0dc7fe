/*
 * Describes an icon item drawn from a required image URL and size string, while contentDescription
 * and accessibility are optional and default to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class IconSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "icon",
  @Json(name = "iconURL") val iconURL: String,
  @Json(name = "size") val size: String,
  @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
  @Json(name = "contentDescription") val contentDescription: String? = null,
) : ItemSduiResponse2
