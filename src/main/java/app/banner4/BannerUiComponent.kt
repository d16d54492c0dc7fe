/*
 * Hosts a Compose top banner inside a plain Android View so that view-based screens can show it.
 * onCreate must run first because it creates the ComposeView used by getComposeBanner and
 * displayBanner, and since the field is lateinit, calling either one earlier throws. Each
 * displayBanner call replaces the view's content with the new model.
 */
package app.banner4

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import banner.Animator
import banner.BannerUiModel
import banner.TopBanner

class BannerUiComponent {

    var onClose: () -> Unit = { }

    private lateinit var composeBanner: ComposeView

    fun onCreate(context: Context) {
        this.composeBanner = ComposeView(context)
    }

    fun getComposeBanner(): View = composeBanner

    fun displayBanner(uiModel: BannerUiModel, onClose: () -> Unit) {
        composeBanner.setContent {
            Animator(
                animate = uiModel.withAnimation,
                visible = uiModel.isVisible,
            ) {
                TopBanner(
                    uiModel = uiModel,
                    onCloseClick = {
                        // Run the caller's close action first, then the component-wide one
                        onClose()
                        this@BannerUiComponent.onClose()
                    },
                )
            }
        }
        // The announcement happens only for a visible banner whose model asks for it, and a null
        // title or message is read as empty text.
        if (uiModel.isVisible && uiModel.announceA11yOnShow) {
            composeBanner.announceForAccessibility("${uiModel.title.orEmpty()}  ${uiModel.message.orEmpty()}")
        }
    }
}
