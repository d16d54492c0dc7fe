/*
 * Holds one boundSelectionCard item: an obtaFen trip, a required state variant, and optional
 * accessibility and action_v2 data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * The transient type keeps its default, so every instance reports boundSelectionCard and the value
 * is not read from the JSON.
 */
data class BoundSelectionCardDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "boundSelectionCard",
    @Json(name = "obtaFen")
    val  obtaFen: ObtaFenDraneFenComponentResponse,
    @Json(name = "state")
    val state: BoundSelectionStateDraneFenComponentResponse,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse? = null,

    ) : ItemDraneFenComponentResponse
