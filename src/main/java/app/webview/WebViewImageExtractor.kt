package app.webview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView

/** Draws a web view's current content into a bitmap of its size. */
class WebViewImageExtractor {

    fun capture(view: WebView): Bitmap =
        Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
}
