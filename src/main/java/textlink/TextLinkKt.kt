package textlink

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds
import kotlin.math.absoluteValue

/**
 * A text link with an optional (customizable) icon.
 *
 * The icon can be positioned at either side of the component and be customized with an alternative
 * drawable. Acts as a button if onClick is provided.
 *
 * @param modifier A [Modifier] for this composable.
 * @param text A [String] with the text for the component.
 * @param size A [TextLinkSize] indicating the desired text style and size.
 * @param forceCustomIcon A [TextLinkCustomIcon] with icon to use instead of the theme's default one.
 * @param maxLines An Int with the maximum number of lines for the text to take up.
 * @param enabled A [Boolean] indicating if the link is enabled.
 * @param onClickLabel A [String] describing what a composable will do on click event.
 * @param onClick A method to execute if the user presses the text link.
 */
@Composable
fun TextLink(
    modifier: Modifier = Modifier,
    text: String,
    size: TextLinkSize,
    forceCustomIcon: TextLinkCustomIcon? = null,
    maxLines: Int = 3,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: (() -> Unit)? = null,
) {
    val theme = TextLinkTheme.get(size)

    // The default link drawable is used when no custom icon is given.
    val icon = forceCustomIcon?.icon ?: DrawableIds.defaultLinkIcon
    // A custom icon whose side is THEME_DEFAULT keeps its drawable but takes the theme's side.
    val side = resolveIconSide(forceCustomIcon, theme)

    val density = LocalDensity.current
    // These start as single-line and zero width. The first text layout corrects them, so the first
    // frame is laid out with these defaults.
    var isMultiline by remember { mutableStateOf(false) }
    var textWidth by remember { mutableStateOf(0f) }
    var isSpacingNeeded by remember { mutableStateOf(false) }

    // textWidth is measured in pixels and converted here so it can be compared with the icon size
    // in dp.
    val textWidthDp = with(density) { textWidth.toDp() }

    // This is recomputed only when the measured width changes. The result is half the gap between
    // icon size and text width: a 20dp icon and 100dp text give 40dp. isSpacingNeeded is true when
    // the icon is the smaller of the two.
    val spacing by remember(textWidth) {
        val imageSize = theme.defaultImageSize
        isSpacingNeeded = imageSize < textWidthDp

        mutableStateOf(((imageSize - textWidthDp).value.absoluteValue / 2).dp)
    }

    val clicks =
        if (onClick != null) {
            // Without onClick no clickable is added, so the link gets no button role and no click
            // handling. enabled then only changes the colours.
            Modifier.clickable(
                enabled = enabled,
                onClickLabel = onClickLabel,
                role = Role.Button,
                onClick = onClick,
            )
        } else {
            Modifier
        }

    Row(
        modifier = modifier.visibleFocusBorder().then(clicks),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (isMultiline) Alignment.Top else Alignment.CenterVertically,
    ) {
        // Each of the images should be added to the tree inline and with their vertical alignment
        // determined by isMultiline (referred to as a direct child of Row -> RowScope).
        if (side == TextLinkIconSide.LEFT) {
            // On multiline text exactly one of icon or text column gets the top spacing, chosen by
            // isSpacingNeeded.
            TextLinkImage(
                modifier =
                    Modifier.padding(
                        top = if (isMultiline && isSpacingNeeded) spacing else 0.dp,
                    ),
                icon = icon,
                side = TextLinkIconSide.LEFT,
                iconColorPrimary = if (enabled) theme.iconColor else theme.inactiveColor,
                iconSize = theme.defaultImageSize,
                iconSpacing = theme.sidePadding,
            )
        }

        // weight with fill = false lets long text shrink to leave room for the icon without
        // stretching short text, so a right icon stays beside it.
        Column(
            modifier =
                Modifier.wrapContentWidth()
                    .weight(1f, fill = false)
                    .padding(
                        top = if (isMultiline && !isSpacingNeeded) spacing else 0.dp,
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = text,
                color = if (enabled) theme.textColor else theme.inactiveColor,
                overflow = TextOverflow.Clip,
                textAlign = TextAlign.Start,
                maxLines = maxLines,
                onTextLayout = { layout ->
                    val lines = layout.lineCount
                    if (isMultiline != (lines > 1)) {
                        // This is written only on change, because each state write here schedules
                        // another composition.
                        isMultiline = lines > 1
                    }

                    val width = layout.getLineRight(0)
                    if (textWidth != width) {
                        // This is the right edge of the first line in pixels, so wrapped text
                        // reports only its first line.
                        textWidth = width
                    }
                },
                style = theme.style,
            )
        }

        // NONE, or a THEME_DEFAULT left unresolved by a theme, draws no icon on either side.
        if (side == TextLinkIconSide.RIGHT) {
            TextLinkImage(
                modifier =
                    Modifier.padding(
                        top = if (isMultiline && isSpacingNeeded) spacing else 0.dp,
                    ),
                icon = icon,
                side = TextLinkIconSide.RIGHT,
                iconColorPrimary = if (enabled) theme.iconColor else theme.inactiveColor,
                iconSize = theme.defaultImageSize,
                iconSpacing = theme.sidePadding,
            )
        }
    }
}

/**
 * A custom icon decides the side unless its side is THEME_DEFAULT. Without one, the theme's
 * default side applies.
 */
private fun resolveIconSide(
    forceCustomIcon: TextLinkCustomIcon?,
    theme: TextLinkTheme,
): TextLinkIconSide =
    if (forceCustomIcon != null && forceCustomIcon.side != TextLinkIconSide.THEME_DEFAULT) {
        forceCustomIcon.side
    } else {
        theme.defaultIconSide
    }
