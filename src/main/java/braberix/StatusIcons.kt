/*
 * Keys an optional drawable to each status, null by default, so a status without an icon maps to
 * null rather than being missing.
 */
package braberix

import androidx.annotation.DrawableRes
import braberix.BrabeRixStatus.ERROR
import braberix.BrabeRixStatus.NEUTRAL
import braberix.BrabeRixStatus.SUCCESS

open class StatusIcons(
  @DrawableRes neutral: Int? = null,
  @DrawableRes error: Int? = null,
  @DrawableRes success: Int? = null,
) {
  val icons = mapOf(
    NEUTRAL to neutral,
    ERROR to error,
    SUCCESS to success,
  )
}
