/*
 * Renders a clickable card with a title and an optional subtitle over a media area. The media is a
 * video when it is allowed, plus a drawable image that covers the area until the video reports
 * that it is playing. The flag `currentVideo` links the two: the player's callback writes it, and
 * the image's condition reads it. Accessibility semantics give the card a button role and a
 * description that depends on `isCompact`.
 */
package norrino

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.dimens.Dimens
import accessibility2.visibleFocusBorder
import app.resource.ViewIds
import app.resources3.ResourceIds
import gardaVex.defaultCardShadow
import app.theme.MarginDefault
import app.theme.MarginXXSmall
import app.ui.entry.DrawableImage
import app.ui.entry.testTagId
import app.player.VideoPlayer

@Composable
fun NorriNo(
    modifier: Modifier = Modifier,
    titleRes: Int,
    subtitleRes: Int?,
    imageRes: Int? = null,
    videoUrl: String = "",
    showVideo: Boolean = true,
    isCompact: Boolean = false,
    onClick: () -> Unit,
) {
    // The overlay, the text colour, the text modifier and both type styles all come from this one
    // style object.
    val finderStyle = NorriNoStyle.create()
    // Remembered across recompositions and starts false, so the image shows first. It only changes
    // through `onPlayingChanged`, so if the video never plays, the image stays.
    val currentVideo = remember { mutableStateOf(false) }
    // The compact variant uses its own description here and its own test tag in the card modifier
    // below.
    val contentDescription =
        stringResource(
            if (isCompact) ResourceIds.norriNoCompactDescription
            else ResourceIds.norriNoDescription
        )

    Card(
        modifier = modifier.testTagId(if (isCompact) ViewIds.norriNoCompact else ViewIds.norriNo)
            .wrapContentSize().fillMaxWidth()
            .visibleFocusBorder(enabled = true)
            .defaultCardShadow()
            .clickable { onClick() }
            .semantics {
                // `this.` is needed because the local val shadows the semantics property. It makes
                // the assignment target the node's description rather than the local value.
                this.contentDescription = contentDescription
                // Together with `clickable`, this makes accessibility services announce the whole
                // card as a single button.
                role = Role.Button
            },
        shape = RoundedCornerShape(MarginXXSmall),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .heightIn(min = dimensionResource(Dimens.norriNoHeight))
            ) {
                // All three conditions must hold for the video to appear. For example, a compact
                // card with a non-empty URL gets no video and shows only the image, if one is
                // given.
                if (showVideo && videoUrl.isNotEmpty() && !isCompact) {
                    VideoPlayer(
                        modifier = Modifier
                            .matchParentSize()
                            .align(Alignment.Center),
                        url = videoUrl,
                        onPlayingChanged = { currentVideo.value = it }
                    )
                }
                // The image is hidden once the video reports it is playing
                if (imageRes != null && !currentVideo.value) {
                    // This is declared after the player, and a Box draws later children above
                    // earlier ones, so the image covers the video until it is removed. `Crop`
                    // fills the bounds without letterboxing.
                    DrawableImage(
                        modifier = Modifier
                            .matchParentSize()
                            .align(Alignment.Center),
                        resId = imageRes,
                        contentScale = ContentScale.Crop
                    )
                }
                // overlay above the media
                Box(
                    modifier = finderStyle.overlayModifier
                        .matchParentSize()
                )
                // title and optional subtitle
                Column(
                    modifier = Modifier
                        .padding(MarginDefault)
                        .wrapContentSize()
                ) {
                    // The title is always shown, and the subtitle is added under it only when its
                    // resource is non-null.
                    Text(
                        text = stringResource(id = titleRes),
                        modifier = finderStyle.textModifier,
                        color = finderStyle.textColor,
                        style = finderStyle.titleStyle
                    )
                    // If `subtitleRes` is null, nothing is composed here and the column holds just
                    // the title.
                    subtitleRes?.let {
                        Text(
                            text = stringResource(id = subtitleRes),
                            modifier = finderStyle.textModifier,
                            color = finderStyle.textColor,
                            style = finderStyle.subtitleStyle
                        )
                    }
                }
            }
        })
}
