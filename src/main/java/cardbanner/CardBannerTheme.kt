/*
 * Resolves how a card banner looks. The companion's get reads the current app flavor, rejects the
 * None model, then hands the model to one of five flavor-specific selectors. Each selector maps
 * Standard, Alert, Warning and Info to fixed theme singletons. It builds the Text theme from
 * whether the model's text is null, and falls back to a default theme for any other model. Nothing
 * is cached, so every call picks again.
 */
package cardbanner

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.compensation.CompensatedBanner
import app.ui.compensation.CompensatedCard
import app.ui.compensation.CompensatedFooter
import app.ui.compensation.CompensatedLayout
import app.ui.compensation.CompensatedTitle
import designsystem.AppTheme
import cardbanner.CardBannerUiModel.Alert
import cardbanner.CardBannerUiModel.Info
import cardbanner.CardBannerUiModel.None
import cardbanner.CardBannerUiModel.Standard
import cardbanner.CardBannerUiModel.Text
import cardbanner.CardBannerUiModel.Warning
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import util.isNull

/**
 * The class is open so that each flavor's base class can override the colours, icon and text
 * style; the two text-link margins are not open and reach it only through the constructor.
 */
open class CardBannerTheme(
    open val backgroundColor: Color,
    @get:DrawableRes open val icon: Int,
    open val iconColor: Color,
    open val messageTextStyle: TextStyle,
    open val messageTextColor: Color,
    open val rippleColor: Color,
    val textlinkTopMargin: Dp,
    val textlinkBottomMargin: Dp
) {

    companion object {
        @Composable
        fun get(uiModel: CardBannerUiModel): CardBannerTheme {
            val flavor = AppTheme.flavor
            // This check runs before the flavor switch, so None throws IllegalArgumentException
            // even when the flavor is unknown.
            if (uiModel is None) {
                throw IllegalArgumentException(
                        "CardBannerUiModel.None doesn't have a theme.")
            }
            // Any flavor string other than the five listed throws UnsupportedFlavorException,
            // which carries the flavor value.
            return when (flavor) {
                "lh" -> selectSmallTheme(uiModel)
                "lx" -> selectLinkTheme(uiModel)
                "os" -> selectIconTheme(uiModel)
                "sn" -> selectTextTheme(uiModel)
                "az" -> selectMessageTheme(uiModel)
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
        }

        /**
         * The else branch takes every model not matched above; get has already thrown for None, so
         * None never reaches any selector.
         */
        private fun selectSmallTheme(uiModel: CardBannerUiModel): CardBannerTheme =
            when (uiModel) {
                is Standard -> SmallStandardTheme
                is Alert -> SmallAlertTheme
                is Warning -> SmallWarningTheme
                is Info -> SmallInfoTheme
                is CardBannerUiModel.Text -> CompensatedLayout(uiModel.text.isNull())
                else -> BaseTheme
            }

        private fun selectMessageTheme(uiModel: CardBannerUiModel): CardBannerTheme =
            when (uiModel) {
                is Standard -> MessageBannerThemeStandard
                is Alert -> MessageBannerThemeAlert
                is Warning -> MessageBannerThemeWarning
                is Info -> MessageBannerThemeInfo
                is CardBannerUiModel.Text -> CompensatedBanner(uiModel.text.isNull())
                else -> MessageBannerThemeError
            }

        private fun selectLinkTheme(uiModel: CardBannerUiModel): CardBannerTheme =
            when (uiModel) {
                is Standard -> LinkStandardTheme
                is Alert -> LinkAlertTheme
                is Warning -> LinkWarningTheme
                is Info -> LinkInfoTheme
                is Text -> CompensatedTitle(uiModel.text.isNull())
                else -> LinkDefaultTheme
            }

        private fun selectIconTheme(uiModel: CardBannerUiModel): CardBannerTheme =
            when (uiModel) {
                is Standard -> IconBannerThemeStandard
                is Alert -> IconBannerThemeAlert
                is Warning -> IconBannerThemeWarning
                is Info -> IconBannerThemeInfo
                is Text -> CompensatedCard(uiModel.text.isNull())
                else -> IconBannerThemeError
            }

        private fun selectTextTheme(uiModel: CardBannerUiModel): CardBannerTheme =
            when (uiModel) {
                is Standard -> TextBannerThemeStandard
                is Alert -> TextBannerThemeAlert
                is Warning -> TextBannerThemeWarning
                is Info -> TextBannerThemeInfo
                is Text -> CompensatedFooter(uiModel.text.isNull())
                else -> TextBannerThemeError
            }
    }
}
