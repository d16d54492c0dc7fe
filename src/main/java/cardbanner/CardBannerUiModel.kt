package cardbanner

import app.locale4.UiText

/**
 * The kind of a card banner, which picks its theme ([CardBannerTheme.get]): one of the fixed kinds,
 * a text banner (its theme keyed on whether it has a text), or None for no banner.
 */
sealed class CardBannerUiModel {
    object None : CardBannerUiModel()
    object Standard : CardBannerUiModel()
    object Alert : CardBannerUiModel()
    object Warning : CardBannerUiModel()
    object Info : CardBannerUiModel()
    data class Text(val text: UiText?) : CardBannerUiModel()
}
