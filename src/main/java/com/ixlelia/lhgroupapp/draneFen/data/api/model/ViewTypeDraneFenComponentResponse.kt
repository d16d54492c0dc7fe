package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * The kind of a view definition (as two/ViewTypeSduiResponse2).
 */
enum class ViewTypeDraneFenComponentResponse {
    @Json(name = "CONTAINER") CONTAINER,
    @Json(name = "PAGE") PAGE,
}
