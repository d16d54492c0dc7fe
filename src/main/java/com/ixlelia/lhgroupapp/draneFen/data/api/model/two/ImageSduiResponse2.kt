/*
 * Holds one image element parsed from the server-driven layout JSON: a required url plus optional
 * accessibility and contentDescription.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ImageSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "image",
    @Json(name = "url") val url: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "contentDescription") val contentDescription: String? = null,
) : ItemSduiResponse2
