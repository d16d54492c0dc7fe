/*
 * Renders a flight card's banner as a column of texts. The composable picks the texts each banner
 * kind carries and drops the absent ones. The private text helper then turns each text into a
 * string, singular or plural.
 */
package cardbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.locale4.UiText

/** The banner on a flight card: its texts one under the other; nothing for [BannerUiModel.None]; a tap calls [onClick]. */
@Composable
fun OnCardBanner(modifier: Modifier = Modifier, cardBannerUiModel: BannerUiModel, onClick: (() -> Unit)? = null) {
    // The order in each list is the display order: a Card shows its message, then its formatted
    // time, then its details, and a Summary puts its call to action last.
    val texts = when (cardBannerUiModel) {
        // Returning here emits nothing, not even an empty column, so no space or click area is
        // drawn.
        BannerUiModel.None -> return
        is BannerUiModel.Card -> listOf(cardBannerUiModel.message, cardBannerUiModel.formattedText, cardBannerUiModel.detailsText)
        is BannerUiModel.Message -> listOf(cardBannerUiModel.title, cardBannerUiModel.details)
        is BannerUiModel.Summary -> listOf(cardBannerUiModel.title, cardBannerUiModel.details, cardBannerUiModel.cta)
        is BannerUiModel.Title -> listOf(cardBannerUiModel.title)
        is BannerUiModel.TitleWithDetails -> listOf(cardBannerUiModel.title, cardBannerUiModel.details)
        is BannerUiModel.Info -> listOf(cardBannerUiModel.text)
        is BannerUiModel.Warning -> listOf(cardBannerUiModel.text)
    }
    // The click modifier is added only when there is a handler, so a banner without one has no
    // ripple and no click semantics.
    Column(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        texts.filterNotNull().forEach { Text(text(it)) }
    }
}

/**
 * A plural text passes its quantity both as the count and as the only format argument, so a
 * quantity of 3 picks the form for 3 and fills its placeholder with 3.
 */
@Composable
private fun text(uiText: UiText): String = when (uiText) {
    is UiText.StringText -> stringResource(uiText.resId, *uiText.args.toTypedArray())
    is UiText.PluralText -> pluralStringResource(uiText.resId, uiText.quantity, uiText.quantity)
}
