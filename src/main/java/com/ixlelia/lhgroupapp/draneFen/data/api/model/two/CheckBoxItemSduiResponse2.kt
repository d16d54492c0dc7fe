/*
 * Moshi model for one checkbox option, pairing its title and value with an optional checked state.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class CheckBoxItemSduiResponse2(
    @Json(name = "title") val title: String,
    @Json(name = "value") val value: String,
    @Json(name = "currentValue") val currentValue: Boolean? = false,
)
