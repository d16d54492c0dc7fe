/*
 * Moshi model of an action holding a view definition; the transient type keeps its default instead
 * of being read from JSON.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ReplaceViewDefinitionSduiResponse2(
    @Json(name = "tracking")
    override val tracking: TrackingSduiResponse2,
    @Transient
    @Json(name = "type")
    override val type: String = "replaceViewDefinition",
    @Json(name = "viewDefinition")
    val viewDefinition: ViewDefinitionSduiResponse2,
    @Json(name = "isDisabled")
    override val isDisabled: Boolean? = false,
) : ActionV2SduiResponse2
