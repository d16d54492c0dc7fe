/*
 * Sealed root for the state variants; each subtype supplies its own JSON type label.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

sealed interface BoundSelectionStateDraneFenComponentResponse  {
    @Json(name = "type") val type: String
}
