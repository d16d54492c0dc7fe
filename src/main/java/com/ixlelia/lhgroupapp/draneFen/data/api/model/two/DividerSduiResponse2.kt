/*
 * Models a divider item carrying only the transient type fixed to "divider" and optional
 * accessibility, with no other data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class DividerSduiResponse2(
            @Json(name = "type")
            @Transient
            override val type: String = "divider",

            @Json(name = "accessibility")
            override val accessibility: AccessibilitySduiResponse2? = null

) : ItemSduiResponse2
