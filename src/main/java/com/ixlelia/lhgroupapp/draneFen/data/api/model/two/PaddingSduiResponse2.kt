/*
 * Holds the padding size for each of the four sides.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * A side missing from the JSON gets MEDIUM, but an explicit null stays null, since every field is
 * nullable.
 */
data class PaddingSduiResponse2(
    @Json(name = "bottom") val bottom: PaddingSizeSduiResponse2? = PaddingSizeSduiResponse2.MEDIUM,
    @Json(name = "left") val left: PaddingSizeSduiResponse2? = PaddingSizeSduiResponse2.MEDIUM,
    @Json(name = "right") val right: PaddingSizeSduiResponse2? = PaddingSizeSduiResponse2.MEDIUM,
    @Json(name = "top") val top: PaddingSizeSduiResponse2? = PaddingSizeSduiResponse2.MEDIUM
)
