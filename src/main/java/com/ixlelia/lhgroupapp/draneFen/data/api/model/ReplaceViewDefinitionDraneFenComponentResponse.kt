/*
 * Carries the parsed JSON of an action that supplies a whole view definition, parsed as
 * ViewDefinitionSduiResponse2, together with required tracking data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.ViewDefinitionSduiResponse2
import com.squareup.moshi.Json

/**
 * Absent isDisabled and isRefreshable fields default to false, but an explicit JSON null still
 * gives null because both are nullable.
 */
data class ReplaceViewDefinitionDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "replaceViewDefinition",
    @Json(name = "tracking")
    override val tracking: TrackingDraneFenComponentResponse,
    @Json(name = "viewDefinition")
    val viewDefinition: ViewDefinitionSduiResponse2,
    @Json(name = "isDisabled")
    override val isDisabled: Boolean? = false,
    @Json(name = "isRefreshable")
    val isRefreshable: Boolean? = false,
) : ActionV2DraneFenComponentResponse
