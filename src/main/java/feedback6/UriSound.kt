/*
 * Identifies a sound by a URI string, with equality and hash taken from that string alone.
 */
package feedback6

class UriSound protected constructor() : Sound() {
    private lateinit var uri: String

    fun getUri() = uri

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriSound) return false
        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }
}
