package passdownload

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import retrofit2.Response

/**
 * Downloads the html page of a mobile boarding pass (its htmlUrl) with the app's HTTP client.
 * [prepare] cancels the html downloads still running from an earlier round, so a new sync does not
 * race older copies of the same pages.
 */
class HtmlDownloader(private val okHttpClient: OkHttpClient) {

    fun prepare(): Completable = Completable.fromAction {
        (okHttpClient.dispatcher.queuedCalls() + okHttpClient.dispatcher.runningCalls())
            .filter { it.request().tag(HtmlDownloader::class.java) != null }
            .forEach { it.cancel() }
    }

    /**
     * The page's bytes; fails with an HttpException (its status code) when the server does not answer 2xx.
     */
    fun download(url: String): Single<ByteArray> = Single.fromCallable {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/html")
            .tag(HtmlDownloader::class.java, this)
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(Response.error<ByteArray>(response.body!!, response))
            response.body?.bytes() ?: ByteArray(0)
        }
    }
}
