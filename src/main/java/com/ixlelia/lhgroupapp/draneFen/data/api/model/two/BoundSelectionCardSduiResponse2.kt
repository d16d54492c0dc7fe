package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Moshi skips the transient type, so it keeps its default; obtaFen and state are required,
 * and the others may be absent.
 */
data class BoundSelectionCardSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "boundSelectionCard",
    @Json(name = "obtaFen") val obtaFen: ObtaFenSduiResponse2,
    @Json(name = "state") val state: BoundSelectionStateSduiResponse2,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2? = null,
) : ItemSduiResponse2
