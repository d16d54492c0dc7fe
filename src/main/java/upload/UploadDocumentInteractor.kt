package upload

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.URL

/**
 * Uploads a scanned document (its JSON) for the check-in page's document flow (ONCE) to the check-in site the
 * page came from ([checkinUrl], its origin), under the flow's session id; fails unless the site accepts it.
 */
class UploadDocumentInteractor(private val okHttpClient: OkHttpClient) {

    fun execute(document: String, checkinUrl: URL, sessionId: String): Completable = Completable.fromAction {
        val request = Request.Builder()
            .url(URL(checkinUrl, "/once/documents?sessionId=$sessionId"))
            .post(document.toRequestBody("application/json".toMediaType()))
            .build()
        okHttpClient.newCall(request).execute().use { if (!it.isSuccessful) throw IOException("Upload failed: ${it.code}") }
    }.subscribeOn(Schedulers.io())
}
