/*
 * Renders a tappable card with a fixed-height media area above a title and an optional subtitle.
 * The media area stacks a video player and a drawable image in one box. A remembered flag, set
 * from the player's playing callback, decides whether the image still shows. The whole card is
 * exposed to accessibility as one button with a fixed description, and taps go to the caller's
 * onClick.
 */
package norrino

import accessibility2.applyAccessibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.dimensions.cornerRadiusMedium
import app.dimensions.spacingMedium
import app.player.VideoPlayer
import app.resources3.ResourceIds
import app.testtags.TestTags
import app.ui.entry.DrawableImage
import app.ui.entry.withTestTag
import gardaVex.defaultCardShadow
import home.DimenIds
import ui.theme.lh.lhCaptionStyle
import ui.theme.lh.lhPrimaryTextColor
import ui.theme.lh.lhTitleStyle

/**
 * contentDescription is not used as accessibility text; it is handed to the player as its url, and
 * an empty value means no video. titleRes is always shown, while subtitleRes and imageRes may be
 * null to leave those parts out.
 */
@Composable
fun NorriNoTelbeLix(
    modifier: Modifier = Modifier,
    titleRes: Int,
    subtitleRes: Int?,
    imageRes: Int? = null,
    contentDescription: String = "",
    isImageAllowed: Boolean = true,
    onClick: () -> Unit
) {
    // Starts false, so the drawable shows until the player reports that it is playing.
    val isVideoPlaying = remember { mutableStateOf(false) }
    // Read from a fixed resource, so the card's spoken label never depends on the title, subtitle
    // or url arguments.
    val description = stringResource(ResourceIds.destination_finder_offer_content_description)
    Card(
        modifier = modifier
            .withTestTag(TestTags.DESTINATION_FINDER_OFFER_BOX)
            .wrapContentHeight()
            .fillMaxWidth()
            .defaultCardShadow(enabled = true)
            .applyAccessibility()
            .clickable { onClick() }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every child, so the title and
                // subtitle texts are not read separately; only this description and the Button
                // role remain.
                this.contentDescription = description
                role = Role.Button
            },
        shape = RoundedCornerShape(cornerRadiusMedium())
    ) {
        Column(modifier = Modifier.background(Color.White)) {
            // The box height comes from a dimension resource; the player and the image both fill
            // it and are centered, so they cover the same area.
            Box(
                modifier = Modifier.height(
                    dimensionResource(DimenIds.destination_finder_offer_image_height)
                )
            ) {
                // Example: with isImageAllowed true and an empty contentDescription, no player is
                // created, the flag stays false, and a non-null imageRes stays visible.
                if (isImageAllowed && contentDescription.isNotEmpty()) {
                    VideoPlayer(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        url = contentDescription,
                        onPlayingChanged = { isVideoPlaying.value = it }
                    )
                }
                // The image is hidden once the player reports it is playing
                if (imageRes != null && !isVideoPlaying.value) {
                    // Drawn after the player, the image sits on top of it in the Box; FillBounds
                    // stretches it to the box size without keeping its aspect ratio.
                    DrawableImage(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        drawableId = imageRes,
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(spacingMedium())
                    .wrapContentHeight()
            ) {
                Text(
                    text = stringResource(id = titleRes),
                    color = lhPrimaryTextColor,
                    style = lhTitleStyle
                )

                // A null subtitleRes skips the caption Text entirely instead of leaving an empty
                // line.
                subtitleRes?.let {
                    Text(
                        text = stringResource(id = subtitleRes),
                        color = lhPrimaryTextColor,
                        style = lhCaptionStyle
                    )
                }
            }
        }
    }
}
