/*
 * Wraps a JSON request body in its own HashMap and compares, hashes and prints instances by that
 * map's contents alone.
 */
package app.award.upgrade

internal class JsonBodyWrapper private constructor(
    override val body: HashMap<String, Any?>
) : Body {

    /**
     * Copying into a new HashMap means later changes to the caller's map don't reach this body.
     */
    constructor(body: Map<String, Any?>) : this(HashMap(body))

    constructor() : this(HashMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonBodyWrapper) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        return body.hashCode()
    }

    override fun toString(): String {
        return "DraneFenApplicationJsonBodyWrapper(body=$body)"
    }
}
