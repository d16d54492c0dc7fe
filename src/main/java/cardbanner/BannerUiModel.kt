package cardbanner

import app.locale4.UiText

/**
 * What the banner on a flight card shows: one of the banner kinds with its texts, or None for a
 * card without a banner.
 */
sealed class BannerUiModel {

    /** A card without a banner. */
    object None : BannerUiModel()

    /** A message with an optional call to action and an optional formatted (time) text. */
    data class Card(
        val message: UiText,
        val detailsText: UiText?,
        val formattedText: UiText? = null,
    ) : BannerUiModel()

    /** A message with optional details. */
    data class Message(
        val title: UiText,
        val details: UiText? = null,
    ) : BannerUiModel()

    /** A summary title with an optional call to action and details. */
    data class Summary(
        val title: UiText,
        val cta: UiText?,
        val details: UiText? = null,
    ) : BannerUiModel()

    /** A title alone. */
    data class Title(val title: UiText) : BannerUiModel()

    /** A title with optional details below it. */
    data class TitleWithDetails(
        val title: UiText,
        val details: UiText? = null,
    ) : BannerUiModel()

    /** An informational banner. */
    data class Info(val text: UiText) : BannerUiModel()

    /** A warning banner. */
    data class Warning(val text: UiText) : BannerUiModel()

    /** What a screen reader says of the banner: its first text; none without a banner or for a plural text. */
    val accessibilityLabel: UiText.StringText?
        get() = when (this) {
            None -> null
            is Card -> message
            is Message -> title
            is Summary -> title
            is Title -> title
            is TitleWithDetails -> title
            is Info -> text
            is Warning -> text
        } as? UiText.StringText

    companion object {
        /** The model of a card without a banner. */
        val EMPTY: BannerUiModel get() = None

        /** Same as [EMPTY], as the banner factories name it. */
        val noBanner: BannerUiModel get() = None
    }
}
