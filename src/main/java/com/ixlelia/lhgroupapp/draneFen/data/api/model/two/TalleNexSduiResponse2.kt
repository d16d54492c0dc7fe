/*
 * Maps a JSON object with required action, iconURL and text keys onto one immutable value.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

import scope.Flagged

@Flagged
data class TalleNexSduiResponse2(

    @Json(name = "action")
    val action: ActionSduiResponse2,
    @Json(name = "iconURL")
    val iconURL: String,
    @Json(name = "text")
    val text: String
)
