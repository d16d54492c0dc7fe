/*
 * Builds five fixed border styles, one for each colour palette. Each style fills the same
 * BorderColors and BorderRadiuses layout from its palette's grey, notification and brand colours.
 * border0 is transparent in every style, and borderError always takes the palette's notification
 * greyOn. None of the five passes a width, so all of them share the default widths 0, 1 and 2 from
 * DesyBorderStyle. The styles differ in which grey steps back border30 and border50 and in their
 * radius ramps. A component therefore keeps the same tier names across palettes while its look
 * changes.
 */
package desy.borders

import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorPaletteDefault
import app.theme.colors.ColorPaletteSecondary
import app.theme.colors.ColorPaletteTertiary
import app.theme.colors.ColorPaletteQuaternary
import app.theme.colors.ColorPaletteQuinary

/**
 * Every style follows this layout. The three inverted tiers use brand primaryOn at alpha 0.3, 0.5
 * and 0.8, so a higher number is more opaque. radius4 and radius5 are both 99999, which clamps to
 * fully round, so BORDER_RADIUS_4 and BORDER_RADIUS_5 look the same here. border50 uses grey
 * g06 and the radii run 0, 4, 8, 12.
 */
private val defaultStyle: DesyBorderStyle = DesyBorderStyle(
    color = BorderColors(
        border0 = BorderColor(Color.Transparent),
        border10 = BorderColor(ColorPaletteDefault.palette.grey.g01),
        border30 = BorderColor(ColorPaletteDefault.palette.grey.g02),
        border50 = BorderColor(ColorPaletteDefault.palette.grey.g06),
        borderError = BorderColor(ColorPaletteDefault.palette.notification.greyOn),
        borderInverted10 = BorderColor(ColorPaletteDefault.palette.brand.primaryOn.copy(alpha = 0.3f)),
        borderInverted30 = BorderColor(ColorPaletteDefault.palette.brand.primaryOn.copy(alpha = 0.5f)),
        borderInverted50 = BorderColor(ColorPaletteDefault.palette.brand.primaryOn.copy(alpha = 0.8f)),
    ),
    radius = BorderRadiuses(
        radius0 = BorderRadius(0),
        radius1 = BorderRadius(4),
        radius2 = BorderRadius(8),
        radius3 = BorderRadius(12),
        radius4 = BorderRadius(99999),
        radius5 = BorderRadius(99999)
    )
)

/**
 * This is the only internal style, so other files in the module can read it; the rest are private
 * to this file. border50 uses grey g05 and the radii run 0, 4, 6, 8.
 */
internal val secondaryStyle: DesyBorderStyle = DesyBorderStyle(
    color = BorderColors(
        border0 = BorderColor(Color.Transparent),
        border10 = BorderColor(ColorPaletteSecondary.palette.grey.g01),
        border30 = BorderColor(ColorPaletteSecondary.palette.grey.g02),
        border50 = BorderColor(ColorPaletteSecondary.palette.grey.g05),
        borderError = BorderColor(ColorPaletteSecondary.palette.notification.greyOn),
        borderInverted10 = BorderColor(ColorPaletteSecondary.palette.brand.primaryOn.copy(alpha = 0.3f)),
        borderInverted30 = BorderColor(ColorPaletteSecondary.palette.brand.primaryOn.copy(alpha = 0.5f)),
        borderInverted50 = BorderColor(ColorPaletteSecondary.palette.brand.primaryOn.copy(alpha = 0.8f)),
    ),
    radius = BorderRadiuses(
        radius0 = BorderRadius(0),
        radius1 = BorderRadius(4),
        radius2 = BorderRadius(6),
        radius3 = BorderRadius(8),
        radius4 = BorderRadius(99999),
        radius5 = BorderRadius(99999)
    )
)

/**
 * border50 uses grey g04. radius3 jumps to 32, well above the other styles, after 0, 2, 4.
 */
private val tertiaryStyle: DesyBorderStyle = DesyBorderStyle(
    color = BorderColors(
        border0 = BorderColor(Color.Transparent),
        border10 = BorderColor(ColorPaletteTertiary.palette.grey.g01),
        border30 = BorderColor(ColorPaletteTertiary.palette.grey.g02),
        border50 = BorderColor(ColorPaletteTertiary.palette.grey.g04),
        borderError = BorderColor(ColorPaletteTertiary.palette.notification.greyOn),
        borderInverted10 = BorderColor(ColorPaletteTertiary.palette.brand.primaryOn.copy(alpha = 0.3f)),
        borderInverted30 = BorderColor(ColorPaletteTertiary.palette.brand.primaryOn.copy(alpha = 0.5f)),
        borderInverted50 = BorderColor(ColorPaletteTertiary.palette.brand.primaryOn.copy(alpha = 0.8f)),
    ),
    radius = BorderRadiuses(
        radius0 = BorderRadius(0),
        radius1 = BorderRadius(2),
        radius2 = BorderRadius(4),
        radius3 = BorderRadius(32),
        radius4 = BorderRadius(99999),
        radius5 = BorderRadius(99999)
    )
)

/**
 * This is the only style whose border30 uses grey g03 instead of g02. The radii run 0, 2,
 * 4, 8.
 */
private val quaternaryStyle: DesyBorderStyle = DesyBorderStyle(
    color = BorderColors(
        border0 = BorderColor(Color.Transparent),
        border10 = BorderColor(ColorPaletteQuaternary.palette.grey.g01),
        border30 = BorderColor(ColorPaletteQuaternary.palette.grey.g03),
        border50 = BorderColor(ColorPaletteQuaternary.palette.grey.g06),
        borderError = BorderColor(ColorPaletteQuaternary.palette.notification.greyOn),
        borderInverted10 = BorderColor(ColorPaletteQuaternary.palette.brand.primaryOn.copy(alpha = 0.3f)),
        borderInverted30 = BorderColor(ColorPaletteQuaternary.palette.brand.primaryOn.copy(alpha = 0.5f)),
        borderInverted50 = BorderColor(ColorPaletteQuaternary.palette.brand.primaryOn.copy(alpha = 0.8f)),
    ),
    radius = BorderRadiuses(
        radius0 = BorderRadius(0),
        radius1 = BorderRadius(2),
        radius2 = BorderRadius(4),
        radius3 = BorderRadius(8),
        radius4 = BorderRadius(99999),
        radius5 = BorderRadius(99999)
    )
)

/**
 * This style uses grey g06 for border50 and runs its radii 0, 4, 6, 12. Unlike the other four
 * styles, radius4 here is a finite 36 rather than 99999. So under this palette BORDER_RADIUS_4
 * gives RoundedCornerShape(36.dp), while BORDER_RADIUS_5 still asks for 99999.
 */
private val quinaryStyle: DesyBorderStyle = DesyBorderStyle(
    color = BorderColors(
        border0 = BorderColor(Color.Transparent),
        border10 = BorderColor(ColorPaletteQuinary.palette.grey.g01),
        border30 = BorderColor(ColorPaletteQuinary.palette.grey.g02),
        border50 = BorderColor(ColorPaletteQuinary.palette.grey.g06),
        borderError = BorderColor(ColorPaletteQuinary.palette.notification.greyOn),
        borderInverted10 = BorderColor(ColorPaletteQuinary.palette.brand.primaryOn.copy(alpha = 0.3f)),
        borderInverted30 = BorderColor(ColorPaletteQuinary.palette.brand.primaryOn.copy(alpha = 0.5f)),
        borderInverted50 = BorderColor(ColorPaletteQuinary.palette.brand.primaryOn.copy(alpha = 0.8f)),
    ),
    radius = BorderRadiuses(
        radius0 = BorderRadius(0),
        radius1 = BorderRadius(4),
        radius2 = BorderRadius(6),
        radius3 = BorderRadius(12),
        radius4 = BorderRadius(36),
        radius5 = BorderRadius(99999)
    )
)
