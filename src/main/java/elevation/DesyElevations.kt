/*
 * Holds five lazily built shadow sets, each tinted by a different grey, and exposes one of them as
 * the app-wide elevations value.
 */
package elevation

import androidx.compose.ui.graphics.Color
import app.theme.colors.ColorPaletteDefault
import app.theme.colors.ColorPaletteQuinary
import app.theme.colors.ColorPaletteSecondary
import app.theme.colors.ColorPaletteTertiary

private val lightElevations by lazy { ElevationSet(ColorPaletteSecondary.palette.grey.g08) }
private val fixedElevations by lazy { ElevationSet(Color(0xFF1B1B1B)) }
private val altElevations by lazy { ElevationSet(ColorPaletteQuinary.palette.grey.g08) }
private val darkElevations by lazy { ElevationSet(ColorPaletteDefault.palette.grey.g08) }
private val contrastElevations by lazy { ElevationSet(ColorPaletteTertiary.palette.grey.g08) }


/**
 * The getter runs on every read, but each read returns the same cached light set, which is built
 * on first access.
 */
val elevations: ElevationSet
  get() = lightElevations
