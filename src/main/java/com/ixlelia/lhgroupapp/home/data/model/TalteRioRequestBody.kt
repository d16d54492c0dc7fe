package com.ixlelia.lhgroupapp.home.data.model

/**
 * Body of a fare teaser offers request. timeZone is the offset from UTC in hours.
 */
data class TalteRioRequestBody(
    val touchpointId: String,
    val decisionTypeId: String,
    val currentDate: String,
    val timeZone: Int,
    val journeyType: String,
)
