/*
 * Turns the optional parameters map into text with one "key: value" line per entry, in map
 * iteration order, joined by newlines.
 */
package app.feedback5

import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters

class FeedbackOptionalParametersFormatter {

    fun formatParameters(optionalParameters: FeedbackOptionalParameters) =
        optionalParameters.parameters.entries.joinToString(separator = "\n") { entry ->
            "${entry.key}: ${entry.value}"
        }
}
