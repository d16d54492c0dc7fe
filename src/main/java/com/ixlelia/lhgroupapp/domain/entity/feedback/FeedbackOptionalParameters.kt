/*
 * A serializable wrapper around string key-value pairs, whose equality and hash come from the
 * map's contents.
 */
package com.ixlelia.lhgroupapp.domain.entity.feedback

import java.io.Serializable

class FeedbackOptionalParameters(
    val parameters: HashMap<String, String>
) : Serializable {

    /**
     * Copies any Map into a new HashMap, so later changes to the source map do not reach this
     * object.
     */
    constructor(map: Map<String, String>) : this(HashMap(map))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackOptionalParameters) return false

        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        return parameters.hashCode()
    }

    override fun toString(): String {
        return "FeedbackOptionalParameters(parameters=$parameters)"
    }
}
