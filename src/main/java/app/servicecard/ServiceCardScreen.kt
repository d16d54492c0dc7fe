/*
 * Renders the service card screen from a WalletState by stacking three fading layers in one Box:
 * the card image with an optional wallet button, an error card, and a loading card. Each layer
 * follows its own state field, so several can be visible at once if the state sets them together.
 * Clicks and image load outcomes leave only through onPushEvent as ServiceCardUiEvent values. The
 * only local state is the remembered description resource id.
 */
package app.servicecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardUiEvent
import gardaVex.defaultCardShadow
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import app.ui.extensions.copyToClipboard
import app.ui.googlewallet.GoogleWalletButton
import app.ui.information.DefaultErrorHolder
import app.ui.information.HolderType
import app.ui.modifiers.cardImageStyle
import spacing.VerticalSpacer
import wallet.WalletState

@Composable
fun ServiceCardScreen(
    state: WalletState,
    onPushEvent: (ServiceCardUiEvent) -> Unit,
) {
    // Keyed on membershipStatus, so the id is recomputed only when the status changes, e.g. HON
    // gives serviceCardHonDescription and any unlisted value falls back to serviceCardDescription.
    // The id is passed to stringResource as the image's content description.
    val loyaltyCardIcon by remember(state.membershipStatus) {
        mutableIntStateOf(
            when (state.membershipStatus) {
                MembershipStatus.HON -> ResourceIds.serviceCardHonDescription
                MembershipStatus.SEN -> ResourceIds.serviceCardSenDescription
                MembershipStatus.FTL -> ResourceIds.serviceCardFtlDescription
                else -> ResourceIds.serviceCardDescription
            },
        )
    }
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = DimenIds.screenPadding)),
    ) {
        // The image column exists only while imageRequest is non-null, and fades in when a request
        // arrives.
        AnimatedVisibility(
            visible = state.imageRequest != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Read here during composition because the click lambda runs later, outside
                // composition, where LocalContext cannot be read.
                val context = LocalContext.current
                val imageRequest = state.imageRequest

                // A click first copies loyaltyCardNumber to the clipboard under the literal label,
                // then pushes OnServiceCardClicked.
                SubcomposeAsyncImage(
                    model = imageRequest,
                    contentDescription = stringResource(id = loyaltyCardIcon),
                    modifier =
                        Modifier
                            .cardImageStyle()
                            .fillMaxWidth()
                            .testTagId(ViewIds.serviceCardImage)
                            .clickable(
                                onClick = {
                                    context.copyToClipboard(
                                        clipboardLabel = "Card Number",
                                        clipboardContent = state.loyaltyCardNumber,
                                    )
                                    onPushEvent(ServiceCardUiEvent.OnServiceCardClicked)
                                },
                            ),
                ) {
                    // Each event is pushed once per painter state, not on every recomposition of
                    // this branch. States not matched leave the image slot empty.
                    when (painter.state) {
                        is AsyncImagePainter.State.Error -> {
                            LaunchedEffect(painter.state) {
                                onPushEvent(ServiceCardUiEvent.OnServiceCardImageDisplayFailed)
                            }
                        }

                        is AsyncImagePainter.State.Success -> {
                            // Success draws the loaded image into the slot; the displayed event is
                            // sent from the effect after composition, not while drawing.
                            SubcomposeAsyncImageContent()
                            LaunchedEffect(painter.state) {
                                onPushEvent(ServiceCardUiEvent.OnServiceCardImageDisplayed)
                            }
                        }

                        else -> {}
                    }
                }

                VerticalSpacer()
                // The wallet button is composed only when isPayClientAvailable is true; any other
                // value leaves just the spacer below the image.
                when (state.isPayClientAvailable) {
                    true -> {
                        GoogleWalletButton(
                            onClick = { onPushEvent(ServiceCardUiEvent.OnAddToGoogleWalletClicked) },
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .testTagId(ViewIds.googleWalletButton),
                        )
                    }

                    else -> {}
                }
            }
        }

        // Declared after the image layer, so when both are visible the full-size error card is
        // drawn over the card image.
        AnimatedVisibility(
            visible = state.showErrorScreen,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Card(
                modifier = Modifier.fillMaxSize().defaultCardShadow(),
            ) {
                DefaultErrorHolder(
                    title = ResourceIds.serviceCardErrorTitle,
                    image = ResourceIds.serviceCardErrorImage,
                    onPrimaryActionClicked = { onPushEvent(ServiceCardUiEvent.OnRetry) },
                    holderType = HolderType.IN_CARD,
                )
            }
        }

        // Declared last, so the loading card is drawn above both other layers whenever
        // showLoadingScreen is true.
        AnimatedVisibility(
            visible = state.showLoadingScreen,
            enter = fadeIn(),
            exit = fadeOut(),
            content = ServiceCardComposables.loadingCard,
        )
    }
}
