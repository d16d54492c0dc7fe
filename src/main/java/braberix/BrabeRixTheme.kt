/*
 * Holds the per-flavor look of BrabeRix. Each private object fixes background and text colors per
 * status, a maximum height, optional status icons and padding. The companion returns one of these
 * objects for the current flavor.
 */
package braberix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.resource.DrawableIds
import designsystem.AppTheme

/**
 * Open so the flavor objects can subclass it; icon defaults to no icon for any status, and
 * textPadding defaults to zero on every side.
 */
open class BrabeRixTheme(
  private val textStyle: TextStyle,
  val backgroundColor: StatusColors,
  val textColor: StatusColors,
  val height: Dp,
  val icon: StatusIcons = StatusIcons(),
  val textPadding: PaddingValues = PaddingValues(),
) {
  companion object {
    // Picks the theme that belongs to the current app flavor.
    val value: BrabeRixTheme
      @Composable get() = when (AppTheme.flavor) {
        "az" -> FirstFlavorTheme
        "lh" -> SecondFlavorTheme
        "lx" -> ThirdFlavorTheme
        "os" -> FourthFlavorTheme
        "sn" -> FifthFlavorTheme
        else -> throw UnsupportedFlavorException(AppTheme.flavor)
      }
  }

  /**
   * Neutral text stays on white with no padding, since BrabeRix skips padding for NEUTRAL.
   */
  private object FirstFlavorTheme : BrabeRixTheme(
    textStyle = firstflavor.brabeRixStyle,
    backgroundColor = StatusColors(
      neutral = Color.White,
      error = firstflavor.errorBackgroundColor,
      success = firstflavor.successBackgroundColor,
    ),
    textColor = StatusColors(
      neutral = firstflavor.neutralTextColor,
      error = Color.Black,
      success = Color.Black,
    ),
    height = 16.dp,
    textPadding = PaddingValues(
      start = 4.dp,
      top = 0.dp,
      end = 4.dp,
      bottom = 2.dp,
    ),
  )

  /**
   * Has the same shape as the first flavor with its own palette: black error and success text, a
   * 16.dp height, 4.dp padding at the sides, 0.dp on top, 2.dp below, and no icons.
   */
  private object SecondFlavorTheme : BrabeRixTheme(
    textStyle = secondflavor.brabeRixStyle,
    backgroundColor = StatusColors(
      neutral = Color.White,
      error = secondflavor.errorBackgroundColor,
      success = secondflavor.successBackgroundColor,
    ),
    textColor = StatusColors(
      neutral = secondflavor.neutralTextColor,
      error = Color.Black,
      success = Color.Black,
    ),
    height = 16.dp,
    textPadding = PaddingValues(
      start = 4.dp,
      top = 0.dp,
      end = 4.dp,
      bottom = 2.dp,
    ),
  )

  /**
   * Error and success share one text color; the height rises to 18.dp, with 4.dp padding at the
   * sides and 2.dp on top and bottom.
   */
  private object ThirdFlavorTheme : BrabeRixTheme(
    textStyle = thirdflavor.brabeRixStyle,
    backgroundColor = StatusColors(
      neutral = Color.White,
      error = thirdflavor.errorBackgroundColor,
      success = thirdflavor.successBackgroundColor,
    ),
    textColor = StatusColors(
      neutral = thirdflavor.neutralTextColor,
      error = thirdflavor.statusTextColor,
      success = thirdflavor.statusTextColor,
    ),
    height = 18.dp,
    textPadding = PaddingValues(
      horizontal = 4.dp,
      vertical = 2.dp,
    ),
  )

  /**
   * Of the five flavors, only this one and the next set icons, so their ERROR and SUCCESS rows
   * show an icon before the text while NEUTRAL has none.
   */
  private object FourthFlavorTheme : BrabeRixTheme(
    textStyle = fourthflavor.brabeRixStyle,
    backgroundColor = StatusColors(
      neutral = Color.White,
      error = fourthflavor.errorBackgroundColor,
      success = fourthflavor.successBackgroundColor,
    ),
    textColor = StatusColors(
      neutral = fourthflavor.neutralTextColor,
      error = fourthflavor.errorTextColor,
      success = fourthflavor.successTextColor,
    ),
    height = 24.dp,
    icon = StatusIcons(
      error = DrawableIds.ic_assistive_text_error,
      success = DrawableIds.ic_assistive_text_success,
    ),
    textPadding = PaddingValues(all = 4.dp),
  )

  /**
   * Matches the previous flavor's sizes and icons, 24.dp high with 4.dp padding all round, and
   * differs only in its palette.
   */
  private object FifthFlavorTheme : BrabeRixTheme(
    textStyle = fifthflavor.brabeRixStyle,
    backgroundColor = StatusColors(
      neutral = Color.White,
      error = fifthflavor.errorBackgroundColor,
      success = fifthflavor.successBackgroundColor,
    ),
    textColor = StatusColors(
      neutral = fifthflavor.neutralTextColor,
      error = fifthflavor.errorTextColor,
      success = fifthflavor.successTextColor,
    ),
    height = 24.dp,
    icon = StatusIcons(
      error = DrawableIds.ic_assistive_text_error,
      success = DrawableIds.ic_assistive_text_success,
    ),
    textPadding = PaddingValues(all = 4.dp),
  )
}
