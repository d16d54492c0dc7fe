package com.ixlelia.lhgroupapp.customerService

import app.booking3.Bound
import app.customerService.TopicGroup

/** The help topic groups a bound's flight status calls for: the irregularity topics when one of its flights has an anomaly. */
class FlightStatusGroupsMapper {
    fun toTopicGroups(bound: Bound): List<TopicGroup> = if (bound.hasIrregularFlight) listOf(TopicGroup.IRREG) else emptyList()
}
