package passdownload

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the wallet pass file (.pkpass) of a mobile boarding pass (its pkpassUrl) with the app's HTTP client.
 * [prepare] cancels the pass-file downloads still running from an earlier round, so a new sync does not
 * race older copies of the same files.
 */
class PkPassDownloader(private val okHttpClient: OkHttpClient) {

    fun prepare(): Completable = Completable.fromAction {
        (okHttpClient.dispatcher.queuedCalls() + okHttpClient.dispatcher.runningCalls())
            .filter { it.request().tag(PkPassDownloader::class.java) != null }
            .forEach { it.cancel() }
    }

    /**
     * The pass file's bytes; fails with an IOException when the server does not answer 2xx.
     */
    fun download(url: String): Single<ByteArray> = Single.fromCallable {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/vnd.apple.pkpass")
            .tag(PkPassDownloader::class.java, this)
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("boarding pass pkpass: HTTP ${response.code}")
            response.body?.bytes() ?: ByteArray(0)
        }
    }
}
