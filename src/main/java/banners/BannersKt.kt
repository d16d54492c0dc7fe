/*
 * Renders several kinds of top banner by wrapping the shared TopBanner in an Animator and choosing
 * which caller callbacks reach which TopBanner slot. The variants that take a nullable model draw
 * nothing for null and otherwise take both the animation flag and the visibility from the model.
 * NetworkErrorTopBanner builds its own error model from a string resource and is driven only by
 * its visible flag.
 */
package banners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import banner.Animator
import banner.BannerType
import banner.BannerUiModel
import banner.TopBanner
import app.ui.entry.testTagId
import app.resource.ViewIds
import app.resources3.ResourceIds
import androidx.compose.ui.res.stringResource

@Composable
fun DataSyncTopBanner(
    banner: BannerUiModel?,
    onAction: (() -> Unit)? = null,
) {
    // A null model removes the Animator from composition at once, while a model with isVisible
    // false keeps it composed and leaves hiding to Animator.
    if (banner != null) {
        Animator(
            animate = banner.withAnimation,
            visible = banner.isVisible,
        ) {
            // Only a close callback is wired here, so this banner has no action or body click
            // handler.
            TopBanner(
                uiModel = banner,
                onCloseClick = onAction,
            )
        }
    }
}

@Composable
fun EarlyAccessUserTopBanner(
    banner: BannerUiModel?,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    if (banner != null) {
        Animator(
            animate = banner.withAnimation,
            visible = banner.isVisible,
        ) {
            val onMoreInfo: () -> Unit = remember {{}}
            TopBanner(
                uiModel = banner,
                onActionClick = onAction,
                onCloseClick = onDismiss,
                onClick = onMoreInfo,
            )
        }
    }
}

@Composable
fun IrregularitiesTopBanner(
    banner: BannerUiModel?,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onMoreInfo: (() -> Unit)? = null,
) {
    if (banner != null) {
        Animator(
            animate = banner.withAnimation,
            visible = banner.isVisible,
        ) {
            TopBanner(
                uiModel = banner,
                onActionClick = onAction,
                onCloseClick = onMoreInfo,
                onClick = onDismiss,
            )
        }
    }
}

@Composable
fun NetworkErrorTopBanner(visible: Boolean) {
    // Animation is always on, and the built model below is always marked visible, so showing and
    // hiding depend only on the visible parameter.
    Animator(animate = true, visible = visible) {
        TopBanner(
            uiModel = BannerUiModel(
                message = stringResource(ResourceIds.networkErrorMessage),
                bannerType = BannerType.ERROR,
                showCloseButton = false,
                showCollapseButton = false,
                isVisible = true,
            ),
        )
    }
}

@Composable
fun TextNotificationTopBanner(
    banner: BannerUiModel?,
    modifier: Modifier = Modifier,
) {
    if (banner != null) {
        Animator(
            animate = banner.withAnimation,
            visible = banner.isVisible,
        ) {
            TopBanner(
                uiModel = banner,
                modifier = modifier.testTagId(ViewIds.textNotificationTopBanner),
            )
        }
    }
}
