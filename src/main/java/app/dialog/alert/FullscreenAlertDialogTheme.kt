/*
 * Supplies the background colour for a fullscreen alert dialog according to the app flavor. The
 * private constructor limits instances to the nested per-flavor singletons. Callers read the one
 * that matches AppTheme.flavor through the composable current getter.
 */
package app.dialog.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import app.theme3.AppColors
import designsystem.AppTheme
import app.calvizo.ColorPalette
import lhtheme.LhColors
import ui.theme.ThemeColors
import designsystem.theme.OsColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class FullscreenAlertDialogTheme private constructor(
 val backgroundColor: Color,
) {
 private object AzTheme : FullscreenAlertDialogTheme(
  backgroundColor = AppColors.white,
 )

 private object SnTheme : FullscreenAlertDialogTheme(
  backgroundColor = ColorPalette.white,
 )

 private object LxTheme : FullscreenAlertDialogTheme(
  backgroundColor = ThemeColors.onPrimary,
 )

 private object OsTheme : FullscreenAlertDialogTheme(
  backgroundColor = OsColors.onSurface,
 )

 private object LhTheme : FullscreenAlertDialogTheme(
  backgroundColor = LhColors.secondary,
 )

 companion object {
  val current: FullscreenAlertDialogTheme
   /**
    * Evaluated on each read; any flavor string other than the five listed throws
    * UnsupportedFlavorException, so a new flavor needs both a new object and a new branch.
    */
   @Composable
   get() = when (AppTheme.flavor) {
    "az" -> AzTheme
    "sn" -> SnTheme
    "lx" -> LxTheme
    "os" -> OsTheme
    "lh" -> LhTheme
    else -> throw UnsupportedFlavorException(AppTheme.flavor)
   }
 }
}
