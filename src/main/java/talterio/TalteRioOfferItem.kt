/*
 * Renders a tappable card for one recommended offer, showing its image, city, a label and its
 * price, plus a shimmer skeleton of the same layout for the loading state. The offer card takes
 * its colors and text styles from TalteRioOfferTheme.value, and the skeleton from
 * BaseTheme.current(). Both use the same item width and image height. The item height is a minimum
 * for the real card and a fixed height for the skeleton. A tap hands the whole offer back through
 * onOfferClicked.
 */
package talterio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import app.recommender.TalteRioOffer
import app.resource.ColorIds
import app.resource.TestTagIds
import app.resources3.ResourceIds
import app.ui.entry.RemoteImage
import app.ui.entry.testTagId
import app.ui.spacing.SmallHorizontalSpacer
import app.ui.spacing.SmallVerticalSpacer
import app.ui.spacing.horizontalContentPadding
import app.ui.spacing.verticalContentPadding
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.unclippedBoundsInWindow
import gardaVex.defaultCardShadow
import home.DimenIds
import home.IconIds

/**
 * The layout stacks the image, then the city, then the label and price row, which sits at the
 * bottom. The whole card is exposed to accessibility services as one button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TalteRioOfferItem(
    modifier: Modifier = Modifier,
    offer: TalteRioOffer,
    onOfferClicked: (TalteRioOffer) -> Unit,
) {
    // The theme is read once per composition and supplies every color and text style below. The
    // description concatenates city, label and price with no separator, then strips every
    // asterisk. For example, city "Lisbon" and price "49*" give "Lisbon" + label + "49".
    val theme = TalteRioOfferTheme.value
    // City, label and price are read out as a single phrase by accessibility services
    val offerDescription = "${offer.city}${stringResource(ResourceIds.fromLabel)}${offer.price}".replace("*", "")

    // The caller's modifier comes first. clearAndSetSemantics drops the semantics of the child
    // Text nodes, so screen readers announce only offerDescription and do not read each text
    // separately.
    Card(
        modifier = modifier
            .testTagId(TestTagIds.talteRioOfferItem)
            .wrapContentHeight()
            .width(dimensionResource(DimenIds.offerItemWidth))
            .defaultCardShadow()
            .clickable { onOfferClicked(offer) }
            .clearAndSetSemantics {
                // The Button role matches the clickable modifier, because the cleared semantics
                // would otherwise carry no role.
                role = Role.Button
                contentDescription = offerDescription
            },
    ) {
        // heightIn sets only a minimum, so the card can grow taller when the city takes two lines
        // or the price row wraps.
        Column(
            modifier = Modifier
                .background(theme.backgroundColor)
                .heightIn(min = dimensionResource(DimenIds.offerItemHeight)),
        ) {
            // The same placeholder icon is used while loading and on error, so a failed image
            // looks the same as one still loading.
            RemoteImage(
                modifier = Modifier
                    .height(dimensionResource(DimenIds.offerImageHeight))
                    .fillMaxWidth(),
                placeholder = IconIds.imagePlaceholder,
                url = offer.imageUrl,
                contentScale = ContentScale.Crop,
                error = IconIds.imagePlaceholder,
            )

            SmallVerticalSpacer()

            // The city is capped at two lines and ends with an ellipsis past that.
            Text(
                modifier = Modifier.padding(horizontal = horizontalContentPadding()),
                text = offer.city,
                color = theme.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = theme.cityTextStyle,
            )

            // The weighted spacer takes the leftover column height, pushing the price row to the
            // card's bottom edge.
            Spacer(modifier = Modifier.weight(1f))

            // Label and price are right-aligned. If they do not fit the width side by side, the
            // price wraps onto a second line, and at most two lines are laid out.
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(1f)
                    .padding(horizontal = horizontalContentPadding(), vertical = verticalContentPadding()),
                horizontalArrangement = Arrangement.End,
                maxLines = 2,
            ) {
                // Centering each text vertically keeps the label and price level with each other
                // despite their different text styles.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(ResourceIds.fromLabel),
                    color = theme.fromTextColor,
                    style = theme.fromTextStyle,
                )

                SmallHorizontalSpacer()

                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = offer.price,
                    color = theme.textColor,
                    style = theme.priceTextStyle,
                )
            }
        }
    }
}

/**
 * A shimmer loading placeholder for [TalteRioOfferItem].
 */
@Composable
fun TalteRioOfferItemSkeleton() {
    // With custom bounds the shimmer does not measure itself; its bounds are fed in by
    // updateBounds in onGloballyPositioned below.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Custom)
    // The skeleton uses the base theme's shimmer and placeholder colors, not the offer theme.
    val theme = BaseTheme.current()

    // Unlike the real card, the height here is fixed rather than a minimum.
    Card(
        modifier = Modifier
            .height(dimensionResource(DimenIds.offerItemHeight))
            .width(dimensionResource(DimenIds.offerItemWidth))
            .defaultCardShadow()
            .background(Color.White),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .shimmer(shimmer)
                .background(theme.shimmerBackgroundColor)
                // Custom shimmer bounds follow the card's position in the window
                .onGloballyPositioned { layoutCoordinates ->
                    shimmer.updateBounds(layoutCoordinates.unclippedBoundsInWindow())
                },
        ) {
            // Image area
            Box(
                modifier = Modifier
                    .background(theme.placeholderColor)
                    .height(dimensionResource(DimenIds.offerImageHeight))
                    .fillMaxWidth(),
            )

            // Spacing mirrors the real card, so the placeholder blocks line up with the content
            // they stand in for.
            SmallVerticalSpacer()

            // City name
            Text(
                modifier = Modifier
                    .height(dimensionResource(DimenIds.placeholderTextHeight))
                    .padding(horizontal = horizontalContentPadding())
                    .background(theme.placeholderColor),
                text = stringResource(ResourceIds.placeholderText),
                color = colorResource(ColorIds.skeletonText),
            )

            // Price
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalContentPadding(), vertical = verticalContentPadding()),
            ) {
                // Aligned bottom-end to match where the real card places its label and price row.
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .background(theme.placeholderColor)
                        .height(dimensionResource(DimenIds.placeholderTextHeight)),
                    text = stringResource(ResourceIds.placeholderText),
                    color = colorResource(ColorIds.skeletonText),
                )
            }
        }
    }
}
