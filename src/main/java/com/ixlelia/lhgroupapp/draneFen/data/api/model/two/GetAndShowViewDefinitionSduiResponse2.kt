/*
 * Models an SDUI action that loads a view definition through its request and shows it, optionally
 * titled and disabled.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class GetAndShowViewDefinitionSduiResponse2(
  @Json(name = "tracking") override val tracking: TrackingSduiResponse2,
  @Json(name = "type") @Transient override val type: String = "getAndShowViewDefinition",
  @Json(name = "request") val request: RequestSduiResponse2,
  @Json(name = "isDisabled") override val isDisabled: Boolean? = false,
  @Json(name = "initialTitle") val initialTitle: String? = null,
) : ActionV2SduiResponse2
