/*
 * Sealed state contract, with a type string, for the bound selection card.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

sealed interface BoundSelectionStateSduiResponse2 {
    @Json(name = "type") val type: String
}
