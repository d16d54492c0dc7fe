package iconselect

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import designsystem.spacing.Spacing

/**
 * A reusable icon button composable that can be selected or deselected.
 *
 * This component supports:
 * - Different visual states based on [IconSelectType].
 * - Customizable content description and click action.
 * - Theming via [IconSelectTheme].
 * - Accessibility through content description and semantics.
 *
 * @param iconRes The resource ID of the icon to display.
 * @param type The selection type that defines the visual appearance of the component.
 * @param modifier Modifier to be applied to the container box.
 * @param contentDescription Accessibility description of the icon.
 * @param onClick Callback to be invoked when the icon is clicked. When this is null component
 * is not clickable.
 */
@Composable
fun IconSelect(
    @DrawableRes iconRes: Int,
    type: IconSelectType,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Throws UnsupportedFlavorException during composition when the current flavor key has no
    // theme, so there is no fallback appearance.
    val (theme, colors) = IconSelectTheme.getValue(type)

    // When type changes, both colors animate from their previous values, while the first
    // composition shows the target colors directly.
    val animateBackgroundColor by animateColorAsState(
        targetValue = colors.backgroundColor,
        label = "anim-background-color"
    )
    val animateIconColor by animateColorAsState(
        targetValue = colors.iconColor,
        label = "anim-icon-color"
    )

    val cornerShape = RoundedCornerShape(size = theme.cornerRadius)

    // The size is fixed at 50.dp, but a size set in the caller's modifier comes earlier in the
    // chain and so constrains this one.
    val outerModifier = modifier
        .size(size = 50.dp)
        .background(color = animateBackgroundColor, shape = cornerShape)
        .then(
            onClick?.let {
                Modifier.clickable(
                    role = Role.Button,
                    onClick = it
                )
            } ?: Modifier
        )
        .clip(shape = cornerShape)

    Box(
        modifier = outerModifier
    ) {
        // A null contentDescription leaves the icon without a spoken label for accessibility
        // services.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier
                .align(Alignment.Center)
                .size(size = Spacing.iconSize),
            tint = animateIconColor
        )
    }
}
