/*
 * Identifies a sound by an integer resource id; equal ids mean equal sounds, and the id is the
 * hash.
 */
package feedback6

class ResourceSound(private val resourceId: Int) : Sound() {

    fun getResourceId() = resourceId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceSound) return false
        return resourceId == other.resourceId
    }

    override fun hashCode(): Int {
        return resourceId
    }
}
