/*
 * Renders a cabin offer card: a header strip with the formatted variant name, then a fixed-height
 * card holding a scrollable benefits list, a divider, a label row with an optional seats badge, a
 * price row and an optional action button. Colors and text styles for every part come from one
 * BriroFenCardTheme instance, chosen by the card's variant and the price display's disabled flag.
 * A remembered float state holds a pixel offset derived from the screen height. It is written on
 * each composition and read back as dp for the outer column's vertical padding. The button is
 * added only when the card carries an action.
 */
package app.brirofen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.badge.BadgeV2
import app.designsystem.button.PrimaryButton
import cabin.model.EdgeSide
import compose.util.VerticalScrollableColumn
import divider.PrimaryDivider

@Composable
internal fun BriroFenCard(modifier: Modifier = Modifier, card: BriroFenCardUiModel) {
    // Resolved once per composition, and every Text below takes its color and style from this one
    // object; if the app flavor is not one of the five known ones, value throws and the card
    // cannot render.
    val colors = BriroFenCardTheme.value(card.variant, card.priceDisplay.isDisabled)
    // remember keeps the same state object across recompositions; its initial 0 is replaced on the
    // next write, before any read.
    val animatedHeight: MutableFloatState = remember { mutableFloatStateOf(0.0f) }
    // Vertical offset of the card: about half of the screen height, converted to pixels.
    val screenHeightDp = with(LocalDensity.current) { (LocalConfiguration.current.screenHeightDp.dp * 0.511f).toPx() }
    // Written on every composition, so the offset follows the current screen height and density;
    // for example, an 800 dp screen at density 2 gives 800 * 0.511 = 408.8 dp, which is 817.6 px.
    animatedHeight.setFloatValue(screenHeightDp)
    Box(modifier = modifier.fillMaxWidth()) {
        // The stored float is converted back to dp and used for both the top and bottom padding.
        Column(modifier = Modifier.fillMaxHeight()
            .padding(vertical = with(LocalDensity.current) { animatedHeight.getFloatValue().toDp() })) {
            // Only the top corners are rounded here, matching the card below, which rounds only
            // its bottom corners, so the two read as one shape.
            Box(modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                .background(color = colors.backgroundColor)
                .padding(horizontal = getMarginDefault(), vertical = getMarginDefault())) {
                // The raw enum name of the variant goes through formatCabinName before display.
                val displayName = formatCabinName(card.variant.name)
                val color = colors.textColor
                val style = colors.textStyle
                Text(text = displayName, color = color, style = style)
            }
            // The card has a fixed 370 dp height regardless of how many benefits or buttons it
            // holds.
            Card(
                modifier = Modifier.fillMaxWidth()
                    .height(370.dp),
                shape = RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp),
                colors = CardDefaults.cardColors(containerColor = colors.containerColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                val onClick = card.action
                // The benefits list is capped at 200 dp and scrolls inside that limit; benefits is
                // a caller-supplied lambda invoked as this column's content, so the items come
                // from the model.
                VerticalScrollableColumn(modifier = Modifier.fillMaxWidth()
                    .heightIn(max = 200.dp)
                    .padding(start = getMarginXSmall(),
                        top = getMarginDefault(),
                        end = getMarginXSmall(),
                        bottom = getMarginDefault()
                    ), verticalArrangement = Arrangement.spacedBy(space = 6.dp),
                    content = {
                        card.benefits.invoke()
                    })
                SpacerMedium()
                PrimaryDivider()
                FillRemainingSpacer()
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = getMarginDefault()),
                    horizontalArrangement = Arrangement.SpaceBetween) {
                    val text = card.priceDisplay.label
                    val color = colors.labelColor
                    val style = colors.labelStyle
                    Text(text = text, color = color, style = style)
                    // The badge is drawn only when seatsBadge is non-null; SpaceBetween places it
                    // at the far end of the row, opposite the label.
                    card.seatsBadge?.let { BadgeV2(uiModel = it) }
                }
                // START maps to Alignment.Start, and every other EdgeSide value maps to
                // Alignment.End.
                Row(modifier = Modifier
                    .align(if (card.priceDisplay.alignment == EdgeSide.START) Alignment.Start else Alignment.End)
                    .padding(horizontal = getMarginDefault())) {
                    // With currency "EUR" and value 120.50, this gives "EUR 120.50" when
                    // isCurrencyFirst is true and "120.50 EUR" otherwise; toPlainString keeps
                    // large or small amounts out of exponent notation.
                    val text: String = buildString {
                        if (card.priceDisplay.isCurrencyFirst) {
                            append(card.priceDisplay.currency)
                            append(" ")
                            append(card.priceDisplay.value.toPlainString())
                        } else {
                            append(card.priceDisplay.value.toPlainString())
                            append(" ")
                            append(card.priceDisplay.currency)
                        }
                    }
                    val color = colors.currencyColor
                    val style = colors.currencyStyle
                    Text(text = text, color = color, style = style)
                }
                // The button appears only when action is non-null; button.isDisabled disables it
                // but does not hide it, and is separate from priceDisplay.isDisabled, which only
                // dims theme colors.
                onClick?.let {
                    val text = card.button.text
                    val modifier = Modifier.padding(horizontal = getMarginDefault(), vertical = getMarginDefault())
                    val enabled = !card.button.isDisabled
                    PrimaryButton(text = text,
                        modifier = modifier,
                        enabled = enabled,
                        onClick = it)
                }
            }
        }
    }
}

/**
 * Read and write helpers for floatValue, so the height state is accessed as a primitive float
 * without boxing.
 */
private fun MutableFloatState.getFloatValue(): Float = this.floatValue

private fun MutableFloatState.setFloatValue(new: Float) {
    this.floatValue = new
}
