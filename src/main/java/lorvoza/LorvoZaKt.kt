/*
 * Draws a full-width, white, rounded, shadowed card that acts as a single button, with an optional
 * icon followed by optional text in one row. The icon comes from a URL or a drawable, and the text
 * from a literal string or a string resource. Both are tinted with the colour from
 * LorvoZaTheme.defaults().
 */
package lorvoza

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import dimens.cardCornerRadius
import dimens.contentSpacing
import ids.TestTagIds
import indication.cardIndication
import gardaVex.defaultCardShadow
import app.ui.entry.testTagId
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

/**
 * Each pair of sources is optional: iconUrl wins over iconRes and text wins over textRes. When
 * both of a pair are null, that part is left out, so a card with no inputs is an empty clickable
 * row.
 */
@Composable
fun LorvoZa(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconUrl: String? = null,
    @StringRes textRes: Int? = null,
    text: String? = null,
    testTagId: Int = TestTagIds.lorvoZa,
    onActionClicked: () -> Unit,
) {
    val theme = LorvoZaTheme.defaults()
    // The whole card handles the tap through onActionClicked and carries the Button role, so
    // accessibility services announce it as one button.
    Card(
        modifier = modifier
            .testTagId(testTagId)
            .fillMaxWidth()
            .defaultCardShadow()
            .cardIndication()
            .clickable { onActionClicked() }
            .semantics {
                // accessibility semantics of the card
                role = Role.Button
            },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        shape = RoundedCornerShape(cardCornerRadius)
    ) {
        Row(
            modifier = Modifier
                .padding(contentSpacing)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(contentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (iconUrl != null) {
                // Remote icons are fixed at 24dp and tinted, so the URL image takes the theme
                // colour instead of its own colours.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(theme.tintColor),
                )
            } else if (iconRes != null) {
                // Icons carry no content description; the text is what describes the card.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = theme.tintColor,
                )
            }

            when {
                text != null -> {
                    Text(
                        text = text,
                        style = theme.textStyle,
                        color = theme.tintColor,
                    )
                }

                textRes != null -> {
                    Text(
                        text = stringResource(id = textRes),
                        style = theme.textStyle,
                        color = theme.tintColor,
                    )
                }
            }
        }
    }
}
