package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Common properties of actions. All actions have a "type" field.
 */
interface ActionV2SduiResponse2 {
    /**
     * The field is nullable, so an action may leave out isDisabled. Tracking and type are required
     * on every action.
     */
    @Json(name = "isDisabled")
    val isDisabled: Boolean?

    @Json(name = "tracking")
    val tracking: TrackingSduiResponse2

    @Json(name = "type")
    val type: String
}
