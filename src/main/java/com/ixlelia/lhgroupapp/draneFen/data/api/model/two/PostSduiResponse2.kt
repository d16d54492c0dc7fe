/*
 * Moshi model holding a single required string body.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
internal data class PostSduiResponse2(
    @Json(name = "body") val body: String,
)
