/*
 * Holds one form input's key and value from JSON; the value may be null or any type.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class FormInputResultDraneFenComponentResponse(
    @Json(name = "formInput")
    val formInput: String,

    @Json(name = "key")
    val key: String,

    @Json(name = "value")
    val value: Any?,
)
