/*
 * Adds Compose views and banners to the app bar, where position -1 appends.
 */
package app.ui.extensions

import androidx.compose.ui.platform.ComposeView
import app.banner4.BannerUiComponent
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

fun NonDraggableAppBarLayout.addComposeView(composeView: ComposeView, position: Int = -1) {
    addView(composeView, position)
}

fun NonDraggableAppBarLayout.addComposeViewWithScrollingPolicy(
    composeView: BannerUiComponent,
    position: Int = -1
) {
    // onCreate runs with the bar's context before the banner's view is taken, and closing the
    // banner then calls the bar's setScrollingPolicy.
    composeView.onCreate(this.context)
    composeView.onClose = this::setScrollingPolicy
    addView(composeView.getComposeBanner(), position)
}
