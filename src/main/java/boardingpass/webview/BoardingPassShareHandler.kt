/*
 * Shares a boarding pass WebView as an image. It asks BoardingPassImageInteractor for a share
 * Intent under a "Boarding_pass_<id>.png" name, navigates to a share chooser on success and logs
 * errors. An empty result does nothing.
 */
package boardingpass.webview

import android.webkit.WebView
import app.destination2.NavigationEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.resources2.viewString

/**
 * Handles sharing boardingPasses
 */
class BoardingPassShareHandler(
    private val shareBoardingPassImageInteractor: BoardingPassImageInteractor,
    private val navigator: AppNavigator
) {
    /**
     * Given a boarding pass id, generates the image, and then shares the image
     */
    fun shareBoardingPass(view: WebView, boardingPassId: String): Disposable = shareBoardingPassImageInteractor.shareWebViewImage(
        view,
        "Boarding_pass_" + boardingPassId + ".png"
    )
        .subscribe(
            Consumer {
                // The chooser title is read through the view's own resources.
                navigator.navigate(
                    NavigationEvent.ShareIntent(
                        it,
                        view.viewString(ResourceIds.shareChooserTitle)
                    )
                )
            },
            ShareErrorLogger.instance
        )
}
