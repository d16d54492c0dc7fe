/*
 * Builds the topic groups for a bound; IRREG is added only when the most severe anomaly the
 * resolver finds for that bound is irregular.
 */
package app.customerService

import app.booking3.Bound
import bookings.WorstAnomalyResolver

class BoundAnomalyTopics(private val boundAnomalyProvider: WorstAnomalyResolver) {
    private fun Bound.isIrregular(): Boolean {
        return boundAnomalyProvider.findMostSevere(this).isIrregular
    }

    fun topicsFor(bound: Bound): List<TopicGroup> = mutableListOf<TopicGroup>().apply {
        if (bound.isIrregular()) add(TopicGroup.IRREG)
    }
}
