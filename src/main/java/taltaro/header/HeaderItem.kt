package taltaro.header

/**
 * The when in TaltaRoHeader needs a branch for each subtype.
 */
sealed class HeaderItem {
    data class Text(
        val text: String,
        val isActive: Boolean,
    ) : HeaderItem()

    data class StrikeThroughText(
        val text: String,
    ) : HeaderItem()

    data class Icon(
        val icon: Int,
        val isActive: Boolean,
    ) : HeaderItem()
}
