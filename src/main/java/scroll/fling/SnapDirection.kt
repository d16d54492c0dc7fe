package scroll.fling

/**
 * Which bound a fling settles on, chosen from its velocity.
 */
@JvmInline
internal value class SnapDirection(private val value: Int) {
    /**
     * Equality compares the wrapped Int, so when branches match these constants by value.
     */
    companion object {
        val BACKWARD = SnapDirection(0)

        val FORWARD = SnapDirection(1)

        val CENTER = SnapDirection(2)
    }
}
