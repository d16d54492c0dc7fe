/*
 * Chooses the offer box's headline and description text styles, headline casing and close-icon
 * tint for the running app flavor. The constructor is private, so the only instances are the
 * nested objects, and each is built from its own flavor's typography and color tokens. The
 * composable value getter reads AppTheme.flavor() and returns the object for that code. It throws
 * UnsupportedFlavorException for any other string, and because it is composable it can only be
 * read during composition.
 */
package offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import designtokens.OfferBoxTypography

/**
 * Abstraction to allow to adjust offer box theme between flavors.
 *
 * @property headlineTextStyle Headline text style.
 * @property descriptionTextStyle Description text style.
 * @property isHeadlineUppercase Whether the headline text is uppercase.
 * @property closeIconTint Color of close icon.
 */
open class TelbeLixTheme private constructor(
    val headlineTextStyle: TextStyle,
    val descriptionTextStyle: TextStyle,
    val isHeadlineUppercase: Boolean,
    val closeIconTint: Color,
) {

    /**
     * Draws both text styles from the dedicated OfferBoxTypography tokens; Az, Os and Lx instead
     * use headlineMedium and labelMedium from their own themes.
     */
    object TelbeLixThemeLh : TelbeLixTheme(
        headlineTextStyle = OfferBoxTypography.headlineTextStyle,
        descriptionTextStyle = OfferBoxTypography.descriptionTextStyle,
        isHeadlineUppercase = false,
        closeIconTint = LhColors.closeIconTint,
    )

    object TelbeLixThemeAz : TelbeLixTheme(
        headlineTextStyle = AppTypography.headlineMedium,
        descriptionTextStyle = AppTypography.labelMedium,
        isHeadlineUppercase = false,
        closeIconTint = AppColors.secondary,
    )

    object TelbeLixThemeOs : TelbeLixTheme(
        headlineTextStyle = designsystem.theme.headlineMedium,
        descriptionTextStyle = designsystem.theme.labelMedium,
        isHeadlineUppercase = false,
        closeIconTint = designsystem.theme.inversePrimary,
    )

    object TelbeLixThemeLx : TelbeLixTheme(
        headlineTextStyle = ui.theme.AppTypography.headlineMedium,
        descriptionTextStyle = ui.theme.AppTypography.labelMedium,
        isHeadlineUppercase = false,
        closeIconTint = ui.theme.ThemeColors.secondary,
    )

    /**
     * This is the only flavor whose headline is uppercased.
     */
    object TelbeLixThemeSn : TelbeLixTheme(
        headlineTextStyle = TextStyles.labelMedium,
        descriptionTextStyle = TextStyles.headlineSmall,
        isHeadlineUppercase = true,
        closeIconTint = ColorPalette.tertiaryContainerTone,
    )

    companion object {
        val value: TelbeLixTheme
            /**
             * Matching is exact and case-sensitive. A new flavor needs both an object above and a
             * branch here, and AppTheme.flavor() is called a second time only to fill the
             * exception.
             */
            @Composable
            get() = when (AppTheme.flavor()) {
                "lh" -> TelbeLixThemeLh
                "az" -> TelbeLixThemeAz
                "os" -> TelbeLixThemeOs
                "lx" -> TelbeLixThemeLx
                "sn" -> TelbeLixThemeSn
                else -> throw UnsupportedFlavorException(
                    flavor = AppTheme.flavor(),
                )
            }
    }
}
