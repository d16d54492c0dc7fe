/*
 * Moshi-mapped page source holding a non-null page URL and page title.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActionSduiPageSourceDraneFenComponentResponse(
    @Json(name = "pageUrl") val pageUrl: String,
    @Json(name = "pageTitle") val pageTitle: String,
)
