package providers

import app.flight.status.ResourceDownloader
import app.onboard.resource.OnboardResource
import io.reactivex.rxjava3.core.Completable
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads an onboard resource (menu PDF or teaser image) over HTTP into the file the caller
 * chose. The body is written to a sibling ".part" file first and renamed when complete, so a
 * failed download never leaves a file that callers would take for a finished copy.
 */
class ResourceDownloaderImpl(
    private val okHttpClient: OkHttpClient,
) : ResourceDownloader {

    override fun download(resource: OnboardResource, targetFile: File): Completable =
        Completable.fromAction {
            val request = Request.Builder().url(resource.url).build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("Download of ${resource.url} failed with HTTP ${response.code}")
                }
                val body = response.body ?: throw IOException("Download of ${resource.url} returned no body")
                targetFile.parentFile?.mkdirs()
                val partFile = File(targetFile.path + ".part")
                body.byteStream().use { input ->
                    partFile.outputStream().use { output -> input.copyTo(output) }
                }
                if (!partFile.renameTo(targetFile)) {
                    partFile.delete()
                    throw IOException("Could not move the download of ${resource.url} to $targetFile")
                }
            }
        }
}
