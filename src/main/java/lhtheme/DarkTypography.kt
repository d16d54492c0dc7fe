package lhtheme

import androidx.compose.ui.text.TextStyle

/**
 * LhMaterialTypography with the text coloured onBackground, for dark text on the light surfaces.
 */
object DarkTypography {
    val displayLarge: TextStyle = LhMaterialTypography.displayLarge.copy(color = LhMaterialColorScheme.onBackground)
    val displayMedium: TextStyle = LhMaterialTypography.displayMedium.copy(color = LhMaterialColorScheme.onBackground)
    val displaySmall: TextStyle = LhMaterialTypography.displaySmall.copy(color = LhMaterialColorScheme.onBackground)
    val headlineLarge: TextStyle = LhMaterialTypography.headlineLarge.copy(color = LhMaterialColorScheme.onBackground)
    val headlineMedium: TextStyle = LhMaterialTypography.headlineMedium.copy(color = LhMaterialColorScheme.onBackground)
    val headlineSmall: TextStyle = LhMaterialTypography.headlineSmall.copy(color = LhMaterialColorScheme.onBackground)
    val titleLarge: TextStyle = LhMaterialTypography.titleLarge.copy(color = LhMaterialColorScheme.onBackground)
    val titleMedium: TextStyle = LhMaterialTypography.titleMedium.copy(color = LhMaterialColorScheme.onBackground)
    val titleSmall: TextStyle = LhMaterialTypography.titleSmall.copy(color = LhMaterialColorScheme.onBackground)
    val bodyLarge: TextStyle = LhMaterialTypography.bodyLarge.copy(color = LhMaterialColorScheme.onBackground)
    val bodyMedium: TextStyle = LhMaterialTypography.bodyMedium.copy(color = LhMaterialColorScheme.onBackground)
    val bodySmall: TextStyle = LhMaterialTypography.bodySmall.copy(color = LhMaterialColorScheme.onBackground)
    val labelLarge: TextStyle = LhMaterialTypography.labelLarge.copy(color = LhMaterialColorScheme.onBackground)
    val labelMedium: TextStyle = LhMaterialTypography.labelMedium.copy(color = LhMaterialColorScheme.onBackground)
    val labelSmall: TextStyle = LhMaterialTypography.labelSmall.copy(color = LhMaterialColorScheme.onBackground)

    /** Captions under a container's content. */
    val captionTextStyle: TextStyle get() = bodySmall
    /** Content of a big container. */
    val largeTextStyle: TextStyle get() = headlineLarge
    /** Content of a small container. */
    val smallTextStyle: TextStyle get() = headlineSmall

    /** Toolbar title while expanded: the display style. */
    val expandedTile: TextStyle get() = displayLarge
    /** Toolbar title while collapsed. */
    val collapsedTile: TextStyle get() = titleMedium
    /** Title of the data-sync detail under the toolbar. */
    val detailTitle: TextStyle get() = bodyMedium
    /** Description of the data-sync detail under the toolbar. */
    val detailDesc: TextStyle get() = headlineSmall

    /** Airport codes (departure, arrival) of a route, a headline as in the other flavours. */
    val airportCode: TextStyle get() = headlineMedium

    /** Status line of the service card: a headline as in the other flavours. */
    val cardTitle: TextStyle get() = headlineMedium
    /** Card number line of the service card: a label as in the other flavours. */
    val cardSubtitle: TextStyle get() = labelMedium

    /** Cabin class of an award upgrade offer, and its price label: a label as in the other flavours. */
    val classTextStyle: TextStyle get() = labelMedium
    /** Price of an award upgrade offer: the small display style, as in the other flavours. */
    val priceTextStyle: TextStyle get() = displaySmall

    /** Popover title, message and action button (drawn white), as the os flavour's headline and body. */
    val titleTextStyle: TextStyle get() = headlineSmall
    val messageTextStyle: TextStyle get() = bodySmall
    val actionButtonTextStyle: TextStyle get() = bodySmall
}
