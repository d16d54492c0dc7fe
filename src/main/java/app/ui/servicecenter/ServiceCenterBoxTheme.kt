/*
 * Holds one fixed set of visual values per app flavor for the service center card and picks among
 * them. The constructor is private, so instances come only from the nested objects, each a
 * singleton filled with its own design tokens. value maps AppFlavor.code() to one of these
 * objects. iconColor defaults to Color.Unspecified and titleUpperCase to false when a theme omits
 * them.
 */
package app.ui.servicecenter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import lhtheme.DarkTypography
import lhtheme.LhColors
import app.flavor.AppFlavor
import app.calvizo.ColorPalette
import app.calvizo.TextStyles
import app.theme3.AppColors
import app.theme3.AppTypography
import app.tokens.BrandTypography
import ui.theme.ThemeColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.bodySmall
import designsystem.theme.headlineMedium
import designsystem.theme.inversePrimary
import designsystem.theme.labelMedium
import designsystem.theme.onSecondary
import designsystem.theme.onSurface

/**
 * The class is open and its constructor private, so only the nested objects below can subclass it.
 */
open class ServiceCenterBoxTheme private constructor(
    val containerRadius: Dp,
    val containerColor: Color,
    val iconColor: Color = Color.Unspecified,
    val titleTextStyle: TextStyle,
    val titleUpperCase: Boolean = false,
    val descriptionTextStyle: TextStyle,
    val disclaimerTextStyle: TextStyle
) {
    companion object {
        // Picks the theme matching the current app flavor
        val value: ServiceCenterBoxTheme
            @Composable
            get() = when (AppFlavor.code()) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(AppFlavor.code())
            }
    }

    /**
     * AzTheme and SnTheme are the themes that show titles in upper case.
     */
    private object AzTheme : ServiceCenterBoxTheme(
        containerRadius = 4.dp,
        containerColor = AppColors.white,
        iconColor = AppColors.secondaryContainer,
        titleTextStyle = AppTypography.headlineMedium,
        titleUpperCase = true,
        descriptionTextStyle = AppTypography.bodySmall.copy(color = AppColors.black),
        disclaimerTextStyle = AppTypography.labelMedium.copy(color = AppColors.black)
    )

    /**
     * A radius of 0.dp gives the card square corners, as in LxTheme.
     */
    private object OsTheme : ServiceCenterBoxTheme(
        containerRadius = 0.dp,
        containerColor = onSurface,
        iconColor = inversePrimary,
        titleTextStyle = headlineMedium,
        descriptionTextStyle = bodySmall.copy(color = onSecondary),
        disclaimerTextStyle = labelMedium.copy(color = onSecondary)
    )

    private object SnTheme : ServiceCenterBoxTheme(
        containerRadius = 5.dp,
        containerColor = ColorPalette.white,
        iconColor = ColorPalette.tertiaryContainerTone,
        titleTextStyle = TextStyles.labelMedium,
        titleUpperCase = true,
        descriptionTextStyle = TextStyles.displayMediumEmphasis.copy(color = ColorPalette.onSecondaryContainer),
        disclaimerTextStyle = TextStyles.headlineSmall.copy(color = ColorPalette.onSecondaryContainer)
    )

    /**
     * LhTheme omits titleUpperCase, so its titles keep the model's casing.
     */
    private object LhTheme : ServiceCenterBoxTheme(
        containerRadius = 4.dp,
        containerColor = LhColors.surface,
        iconColor = LhColors.primary,
        titleTextStyle = DarkTypography.titleMedium,
        descriptionTextStyle = DarkTypography.bodyLarge.copy(color = LhColors.primary),
        disclaimerTextStyle = DarkTypography.bodyMedium.copy(color = LhColors.primary)
    )

    private object LxTheme : ServiceCenterBoxTheme(
        containerRadius = 0.dp,
        containerColor = ThemeColors.onPrimary,
        iconColor = ThemeColors.onBackground,
        titleTextStyle = BrandTypography.headlineMedium,
        descriptionTextStyle = BrandTypography.headlineLarge.copy(color = ThemeColors.onBackground),
        disclaimerTextStyle = BrandTypography.labelMedium.copy(color = ThemeColors.onBackground)
    )
}
