package banners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import banner.Animator
import banner.BannerType
import banner.BannerUiModel
import banner.TopBanner
import modifiers.testTagId
import app.resource.ViewIds
import app.resources3.ResourceIds
import text.resolveString

/**
 * Renders nothing for a null banner. Otherwise the model decides visibility and animation, and
 * onAction is wired to dismiss.
 */
@Composable
fun DataSyncTopBanner(
    banner: BannerUiModel?,
    onAction: (() -> Unit)? = null,
) {
    if (banner != null) {
        Animator(
            withAnimation = banner.withAnimation,
            visible = banner.visible,
        ) {
            TopBanner(
                banner = banner,
                onDismiss = onAction,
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
            withAnimation = banner.withAnimation,
            visible = banner.visible,
        ) {
            // Remembered so the same no-op lambda is kept across recompositions, giving TopBanner
            // a more-info callback that does nothing.
            val onMoreInfo: () -> Unit = remember {{}}
            TopBanner(
                banner = banner,
                onAction = onAction,
                onDismiss = onDismiss,
                onMoreInfo = onMoreInfo,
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
            withAnimation = banner.withAnimation,
            visible = banner.visible,
        ) {
            TopBanner(
                banner = banner,
                onAction = onAction,
                onDismiss = onMoreInfo,
                onMoreInfo = onDismiss,
            )
        }
    }
}

/**
 * Builds its own always-visible model with no close or collapse button. Showing and hiding come
 * only from visible, always animated.
 */
@Composable
fun NetworkErrorTopBanner(visible: Boolean) {
    Animator(withAnimation = true, visible = visible) {
        TopBanner(
            banner = BannerUiModel(
                message = resolveString(ResourceIds.networkErrorMessage),
                bannerType = BannerType.ERROR,
                showCloseButton = false,
                showCollapseButton = false,
                visible = true,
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
            withAnimation = banner.withAnimation,
            visible = banner.visible,
        ) {
            // The test tag is added to the caller's modifier, so the caller's modifiers still
            // apply.
            TopBanner(
                banner = banner,
                modifier = modifier.testTagId(ViewIds.textNotificationTopBanner),
            )
        }
    }
}
