/*
 * Turns a rendered WebView into a PNG in the cache directory and wraps it in a share Intent.
 * shareWebViewImage defers the work until subscription and runs it on the disk IO scheduler. The
 * bitmap is captured, persisted to an "mbp" cache file, exposed through FileProvider, and handed
 * to the IntentFactory. Save failures give an empty Maybe; other errors are logged and passed
 * downstream.
 */
package boardingpass.webview

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.core.content.FileProvider
import app.cache.BitmapPersister
import app.cache.CacheFileFactory
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.quickactions.IntentFactory
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Maybe
import app.webview.WebViewImageExtractor
import java.io.File
import java.io.IOException

/**
 * The interactor for asking the OS to make a shareable image
 */
class BoardingPassImageInteractor(
    private val coreSchedulers: DispatcherProvider,
    private val cacheFileProvider: CacheFileFactory,
    private val bitmapPersister: BitmapPersister,
    private val webViewImageExtractor: WebViewImageExtractor,
    private val uriShareIntentCreator: IntentFactory,
    private val applicationId:String,
    private val context: Context
) {
    /**
     * Turn the webview into a picture, and return the resulting share Intent
     */
    fun shareWebViewImage(view: WebView, filenameProposal: String): Maybe<Intent> =
        Maybe.defer { captureShareIntent(this, view, filenameProposal) }
            .subscribeOn(coreSchedulers.diskIO)
            .doOnError(ImageSaveErrorLogger.instance)

    /**
     * Capture happens outside the try, so a failure there becomes an error on the Maybe, not a
     * null result.
     */
    private fun saveWebViewAsPicture(view: WebView, filenameProposal: String): Intent? {
        val bitmap = webViewImageExtractor.capture(view)
        return try {
            // Reusing the same filename writes to the same cache file.
            val imageFile = cacheFileProvider.getCacheFile(subdirectory = "mbp", filename = filenameProposal)
            bitmapPersister.persist(imageFile, bitmap)
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, which the second catch handles.
            return createShareIntent(context, imageFile)
        } catch (e: IOException) {
            ErrorLog.report(e, "Error saving WebView as a picture")
            null
        } catch (e: IllegalArgumentException) {
            ErrorLog.report(e, "Error saving WebView as a picture")
            null
        }
    }

    /**
     * The authority must match the FileProvider declared for this application id.
     */
    private fun createShareIntent(context: Context, outputFile: File): Intent? {
        val contentUri = FileProvider.getUriForFile(
            context,
            "$applicationId.fileprovider",
            outputFile
        )
        // A null URI gives no Intent, so the caller completes empty.
        return contentUri?.let { uri -> uriShareIntentCreator.createShareIntent(uri, context)}

    }

    companion object {
        /**
         * A null result maps to Maybe.empty, so subscribers see completion with no value and no
         * error.
         */
        private fun captureShareIntent(interactor:BoardingPassImageInteractor,view: WebView, filenameProposal: String): MaybeSource<Intent> = interactor.saveWebViewAsPicture(view,
            filenameProposal
        )?.let { Maybe.fromCallable {it} } ?: Maybe.empty() //since if we can't save the picture we needn't do anything to share it
    }
}
