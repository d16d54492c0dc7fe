package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Column counts of a grid per breakpoint (as two/ResponsiveColumnsSduiResponse2): only mobile is
 * required.
 */
data class ResponsiveColumnsDraneFenComponentResponse(
    @Json(name = "mobile")
    val mobile: String,
    @Json(name = "desktop")
    val desktop: String? = null,
    @Json(name = "desktopLarge")
    val desktopLarge: String? = null,
    @Json(name = "miniTablet")
    val miniTablet: String? = null,
    @Json(name = "phablet")
    val phablet: String? = null,
    @Json(name = "tablet")
    val tablet: String? = null,
)
