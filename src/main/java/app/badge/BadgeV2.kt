/*
 * Renders a badge from a BadgeV2UiModel: BadgeV2Style.create derives shape, colours and text style
 * from the model's variant, weight and disabled flag. The model's size only picks the vertical
 * padding inside a content-sized Surface.
 */
package app.badge

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.badge2.BadgeV2Style
import app.resource.DimenIds
import app.ui.style.TextSize

@Composable
fun BadgeV2(modifier: Modifier = Modifier, badgeData: BadgeV2UiModel) {
 val badgeStyle = BadgeV2Style.create(
  variant = badgeData.variant,
  fontWeight = badgeData.fontWeight,
  isDisabled = badgeData.isDisabled
 )
 // The TextSize chooses only the vertical padding; horizontal padding below uses one resource for
 // both sizes.
 val size = when (badgeData.size) {
  TextSize.SMALL -> dimensionResource(id = DimenIds.badgeVerticalPaddingSmall)
  TextSize.MEDIUM -> dimensionResource(id = DimenIds.badgeVerticalPaddingMedium)
 }
 Surface(
  // let the badge take the size of its content
  modifier = modifier.wrapContentSize(),
  shape = badgeStyle.shapeFor(badgeData.variant),
  color = badgeStyle.backgroundColor,
 ) {
  Row(
   modifier = Modifier
    .padding(
     horizontal = dimensionResource(id = DimenIds.badgeHorizontalPadding),
     vertical = size
    ),
   verticalAlignment = Alignment.CenterVertically,
  ) {
   Text(
    text = badgeData.text,
    color = if (badgeData.isDisabled) badgeStyle.fontDisabledColor else badgeStyle.fontColor,
    style = badgeStyle.textStyle
   )
  }
 }
}
