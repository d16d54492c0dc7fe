/*
 * Keys three colors by status so that BrabeRix can look one up with getValue for any status.
 */
package braberix

import androidx.compose.ui.graphics.Color
import braberix.BrabeRixStatus.ERROR
import braberix.BrabeRixStatus.NEUTRAL
import braberix.BrabeRixStatus.SUCCESS

open class StatusColors(
  neutral: Color,
  error: Color,
  success: Color,
) {
  val colors = mapOf(
    NEUTRAL to neutral,
    ERROR to error,
    SUCCESS to success,
  )
}
