/*
 * Describes a server-driven UI node that groups child items under string keys in options, plus an
 * optional flat items list; children are ItemSduiResponse2 too, so nodes can nest.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ConditionWrapperSduiResponse2(
            @Json(name = "type")
            @Transient
            override val type: String = "conditionWrapper",

            @Json(name = "id")
            val id: String,

            @Json(name = "options")
            val options: Map<String, List<ItemSduiResponse2>>,

            @Json(name = "accessibility")
            override val accessibility: AccessibilitySduiResponse2? = null,

            @Json(name = "items")
            val items: List<ItemSduiResponse2>? = null

) : ItemSduiResponse2
