/*
 * Renders a design-system card from a BasicContainerUIModel. Colours and text styles come from
 * BasicContainerTheme.value, built from the size, coloured and error flags. The card stacks an
 * optional local icon, an optional remote icon, the content text and an optional caption, all
 * centred. A click handler is attached only when an action exists and the model is enabled.
 * RenderContent picks the error or normal text colour for the content.
 */
package app.designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import spacing.getMarginMedium
import spacing.getMarginSmall
import spacing.getMarginXXXSmall

@Composable
fun BasicContainer(
    modifier: Modifier = Modifier,
    config: BasicContainerUIModel,
) {
    // Every colour and text style below comes from this theme, so the model's size, colour and
    // error flags reach the drawing only through it.
    val theme = BasicContainerTheme.value(config.size, config.isColoured, config.hasError)
    // Read into a local so the null check below smart-casts it to a non-null click handler.
    val action = config.action

    // Only a clickable action is supported, and only while the container is enabled.
    val clickableModifier = if (action == null) {
        modifier
    } else if (config.enabled) {
        modifier.clickable(onClick = action)
    } else {
        modifier
    }
    Card(
        clickableModifier,
        colors = CardDefaults.cardColors(containerColor = theme.backgroundColor),
        elevation = CardDefaults.cardElevation(4.dp),
    ) {
        // The padding chains onto the result of the if, so it applies to both the fill-size and
        // the fill-width variant.
        Column(
            modifier = if (config.isFlexHeight) {
                Modifier.fillMaxSize()
            } else {
                Modifier.fillMaxWidth()
            }
                .padding(vertical = getMarginMedium(),
                    horizontal = getMarginSmall()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When both resId and iconUrl are set, both icons show, with the local one drawn
            // first.
            if (config.resId != null) {
                Icon(
                    painterResource(config.resId),
                    null,
                    modifier = Modifier.padding(bottom = getMarginSmall()),
                    tint = theme.textColor
                )
            }

            if (config.iconUrl != null) {
                // The remote image is loaded with Coil, held to 24dp high and tinted with the text
                // colour so it matches the local icon.
                AsyncImage(
                    model = config.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = getMarginSmall())
                        .height(24.dp),
                    colorFilter = ColorFilter.tint(theme.textColor)
                )
            }
            // The content text is always rendered, even when it is empty, unlike the icons and
            // caption.
            RenderContent(config.content, theme = theme, hasError = config.hasError)
            if (config.caption != null) {
                Text(
                    text = config.caption,
                    modifier = Modifier.padding(top = getMarginXXXSmall()),
                    color = theme.textColor,
                    textAlign = TextAlign.Center,
                    style = theme.captionTextStyle
                )
            }
        }
    }
}

/**
 * The two branches differ only in colour; both use the theme's content style and centred
 * alignment.
 */
@Composable
private fun RenderContent(text: String, theme: BasicContainerTheme, hasError: Boolean) {
    // The error state uses its own text color.
    if (hasError) Text(
        text,
        color = theme.errorTextColor,
        style = theme.contentTextStyle,
        textAlign = TextAlign.Center
    ) else Text(
        text,
        color = theme.textColor,
        style = theme.contentTextStyle,
        textAlign = TextAlign.Center
    )
}
