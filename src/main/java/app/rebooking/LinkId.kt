/*
 * Wraps an integer link identifier; create turns a null input into null rather than a LinkId.
 */
package app.rebooking

data class LinkId(val value: Int) {
    companion object {
        fun create(value: Int?): LinkId? {
            return if (value == null) {
                null
            } else {
                LinkId(value)
            }
        }
    }
}
