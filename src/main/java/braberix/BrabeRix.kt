/*
 * Draws one row of status text, with an optional icon before it. Colors, padding, height and icon
 * are all looked up by status in the current flavor's BrabeRixTheme.
 */
package braberix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import braberix.BrabeRixStatus.NEUTRAL
import app.resource.DimenIds
import flight.routing.state.CopyText
import flight.routing.state.Idle

@Suppress("MagicNumber")
@Composable
fun BrabeRix(text: String, modifier: Modifier = Modifier, status: BrabeRixStatus = NEUTRAL) {
  // Reading the theme ties this row to AppTheme.flavor, and an unknown flavor throws inside
  // BrabeRixTheme.value.
  val theme = BrabeRixTheme.value
  // getValue cannot miss because StatusColors holds an entry for every status, and this one color
  // tints both the icon and the text.
  val textColor = theme.textColor.colors.getValue(status)

  Row(
    modifier = modifier
      .background(theme.backgroundColor.colors.getValue(status))
      .padding(
        when (status) {
          // NEUTRAL text sits flush with no padding, so only SUCCESS and ERROR get the theme's
          // textPadding.
          NEUTRAL -> PaddingValues(0.dp)
          else -> theme.textPadding
        },
      )
      .heightIn(max = theme.height),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The map holds null for statuses that have no icon, and then neither the icon nor the spacer
    // is drawn.
    theme.icon.icons.getValue(status)?.let {
      Icon(
        painter = painterResource(it),
        contentDescription = null,
        tint = textColor,
      )
      Spacer(modifier = Modifier.width(dimensionResource(DimenIds.assistive_text_icon_spacing)))
    }
    CopyText(
      text = text,
      type = Idle,
      color = textColor,
    )
  }
}
