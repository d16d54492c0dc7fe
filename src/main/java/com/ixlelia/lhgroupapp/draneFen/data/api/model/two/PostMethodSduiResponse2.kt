/*
 * Request method model with an optional body; since type is transient, it keeps the default "post"
 * rather than a parsed value.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import kotlin.jvm.Transient

internal data class PostMethodSduiResponse2(
    @Transient
    @Json(name = "type") override val type: String = "post",
    @Json(name = "body") val body: BodySduiResponse2? = null,
) : RequestMethodSduiResponse2
