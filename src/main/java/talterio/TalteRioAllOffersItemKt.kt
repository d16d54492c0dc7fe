/*
 * Renders a fixed-width, clickable card that shows a cropped image above one line of themed text
 * and calls onItemClicked when tapped. The text's color and style come from
 * TalteRioAllOffersTheme.resolveTheme, so the card's look follows the app flavor. Because of that
 * call, the card throws instead of drawing when the flavor has no theme.
 */
package talterio

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.spacing.SpacerSmall
import app.spacing.getMarginMedium
import app.ui.entry.GroupAppImage
import app.ui.entry.testTagId
import gardaVex.defaultCardShadow
import home.DimenIds
import home.IconIds

@Composable
internal fun TalteRioAllOffersItem(
    modifier: Modifier = Modifier,
    onItemClicked: () -> Unit,
) {
    // The theme is resolved again each time this composable runs. An unknown flavor makes
    // resolveTheme throw, so there is no default look to fall back on.
    val theme = TalteRioAllOffersTheme.resolveTheme()

    // The click handler and the Button role sit on the Card itself, so the whole surface, image
    // included, is a single tap target.
    Card(
        modifier =
            modifier
                .testTagId(ViewIds.L)
                .wrapContentHeight()
                .width(dimensionResource(DimenIds.DIMEN_F))
                .defaultCardShadow()
                .visibleFocusBorder()
                .clickable { onItemClicked() }
                // The whole card is announced as a single button.
                .semantics { role = Role.Button },
    ) {
        // The minimum height keeps a short label from shrinking the card below DIMEN_E, while
        // wrapContentHeight lets it grow for longer text.
        Column(
            modifier =
                Modifier
                    .background(Color.White)
                    .wrapContentHeight()
                    .heightIn(min = dimensionResource(DimenIds.DIMEN_E)),
        ) {
            // The image spans the card width at a fixed height, and Crop scales it to cover that
            // box and trims any overflow instead of distorting it.
            GroupAppImage(
                modifier =
                    Modifier
                        .height(dimensionResource(DimenIds.DIMEN_D))
                        .fillMaxWidth(),
                drawableResId = IconIds.DRAWABLE_ICON_B,
                contentScale = ContentScale.Crop,
            )
            // Matching spacers above and below the label give it equal vertical space.
            SpacerSmall()
            // Horizontal padding insets the label, while the image above runs edge to edge.
            Text(
                text = stringResource(ResourceIds.JD),
                modifier =
                    Modifier
                        .padding(horizontal = getMarginMedium()),
                color = theme.textColor,
                style = theme.textStyle,
            )
            SpacerSmall()
        }
    }
}
