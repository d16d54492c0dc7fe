/*
 * Picks the dialog background, header text style and close button color for the app flavor in use.
 * The companion getter switches on AppTheme.flavor and returns one of five singleton subclasses,
 * each built from a different theme package's tokens, so callers read fields from the returned
 * object rather than constructing one.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Open with a private constructor, so only the nested objects declared inside this class can
 * create instances.
 */
internal open class DefaultDialogTheme private constructor(
    val backgroundColor: Color,
    val headerTextStyle: TextStyle,
    val closeButtonColor: Color,
) {

    internal companion object {
        /** Resolves the dialog theme for the current app flavor. */
        val value: DefaultDialogTheme
            /**
             * Can only be read from composable code; a flavor string outside the five listed
             * throws instead of falling back to a default.
             */
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> FirstFlavorTheme
                "lh" -> SecondFlavorTheme
                "lx" -> ThirdFlavorTheme
                "os" -> FourthFlavorTheme
                "sn" -> FifthFlavorTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    object FirstFlavorTheme : DefaultDialogTheme(
        backgroundColor = app.theme3.AppColors.white,
        headerTextStyle = app.theme3.AppTypography.headlineMedium,
        closeButtonColor = app.theme3.AppColors.secondary,
    )

    object SecondFlavorTheme : DefaultDialogTheme(
        backgroundColor = lhtheme.LhColors.background,
        headerTextStyle = lhtheme.DarkTypography.headlineMedium,
        closeButtonColor = lhtheme.LhColors.secondary,
    )

    object ThirdFlavorTheme : DefaultDialogTheme(
        backgroundColor = ui.theme.ThemeColors.background,
        headerTextStyle = ui.theme.AppTypography.headlineMedium,
        closeButtonColor = ui.theme.ThemeColors.secondary,
    )

    object FourthFlavorTheme : DefaultDialogTheme(
        backgroundColor = designsystem.theme.surface,
        headerTextStyle = designsystem.theme.headlineMedium,
        closeButtonColor = designsystem.theme.inversePrimary,
    )

    /**
     * Unlike the other four, takes its header style from labelSmall instead of headlineMedium.
     */
    object FifthFlavorTheme : DefaultDialogTheme(
        backgroundColor = app.calvizo.ColorPalette.white,
        headerTextStyle = app.calvizo.TextStyles.labelSmall,
        closeButtonColor = app.calvizo.ColorPalette.tertiaryContainerTone,
    )
}
