/*
 * Models a copyIcon UI item read by Moshi: copyValue and iconURL are non-null with no default, so
 * the JSON has to supply them, while accessibility and contentDescription fall back to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class CopyIconSduiResponse2(
            @Json(name = "type")
            @Transient
            override val type: String = "copyIcon",

            @Json(name = "copyValue")
            val copyValue: String,

            @Json(name = "iconURL")
            val iconURL: String,

            @Json(name = "accessibility")
            override val accessibility: AccessibilitySduiResponse2? = null,

            @Json(name = "contentDescription")
            val contentDescription: String? = null

) : ItemSduiResponse2
