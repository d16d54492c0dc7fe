/*
 * Holds a stored service card made of image bytes, a Google Wallet JWT and the last fetch time,
 * and refreshes it from the network. A refresh first refreshes the cookies and then reads the STAT
 * cookie for the alternate base URL. With that cookie, the image and the JWT are fetched at the
 * same time, and the current time is saved only after both finish. Reads go straight to
 * ServiceCardStore, so they return what the last refresh stored.
 */
package app.servicecard2

import app.datetime.CurrentDateTime as CurrentDateTimeProvider
import app.lounge.observable.LoungeRepository
import app.model.CookieReader as CookieInteractor
import app.storage2.LocalDataStore
import com.ixlelia.lhgroupapp.profile.data.serviceCard.model.GoogleWalletResponse
import com.ixlelia.lhgroupapp.profile.domain.serviceCard.ServiceCardException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import networking.errors.ServiceUrls
import okhttp3.ResponseBody

class ServiceCardRepositoryImpl @Inject constructor(
    private val service: ServiceCardApi,
    private val store: ServiceCardStore,
    private val refreshStatCookieInteractor: LoungeRepository,
    private val backendConfig: ServiceUrls,
    private val cookieGetter: CookieInteractor,
    private val currentDateTimeProvider: CurrentDateTimeProvider,
) : LocalDataStore {
    override val payload: ByteArray?
        get() = store.getServiceCardBytes()

    /**
     * googleWalletJwt returns the stored wallet JWT, and lastSuccessfulFetchDateTime returns the last fetch time.
     */
    override val googleWalletJwt: String
        get() = store.getGoogleWalletJwt()

    override val lastSuccessfulFetchDateTime: String
        get() = store.getLastSuccessfulFetchDateTime()

    override suspend fun clearServiceCard() {
        store.clearServiceCard()
    }

    override suspend fun refreshServiceCard() {
        // Inside coroutineScope, a failure in either async call cancels the other and is rethrown
        // here, so no fetch time is saved after a failed refresh.
        coroutineScope {
            // A null STAT cookie ends the refresh with BlankSTATCookieException before any fetch
            // starts.
            refreshSTATCookie()
                ?.let { statCookie: String ->
                    awaitAll(
                        async { refreshImage(statCookie) },
                        async { refreshGoogleWalletJsonWebToken(statCookie) },
                    )

                    storeLastFetchDateTime(currentDateTimeProvider.now.toString())
                }
                ?: throw ServiceCardException.BlankSTATCookieException
        }
    }

    private suspend fun refreshImage(statCookie: String) {
        val responseBody: ResponseBody? = service.fetchImage(statCookie,
            SERVICE_CARD_WIDTH).body()
        // A response without a body leaves the image saved earlier untouched.
        responseBody?.let {
            store.saveServiceCardFile(responseBody.bytes())
        }
    }

    private suspend fun refreshGoogleWalletJsonWebToken(statCookie: String) {
        val googleWalletResponse: GoogleWalletResponse = service.getGoogleWallet(statCookie)
        store.saveGoogleWalletJwt(googleWalletResponse.jsonWebToken)
    }

    private suspend fun refreshSTATCookie(): String? {
        // Ensures that "STAT" cookie is refreshed before going to fetchImage
        refreshStatCookieInteractor.refreshCookies().await()

        // Returns null when there is no STAT cookie for the alternate base URL, and
        // refreshServiceCard turns that into an exception.
        val cookies = cookieGetter.cookiesAsync(backendConfig.getAlternateBaseUrl()).await()
        return cookies["STAT"]
    }

    suspend fun storeLastFetchDateTime(lastSuccessfulFetchDateTime: String?) {
        store.saveLastSuccessfulFetchDateTime(lastSuccessfulFetchDateTime)
    }

    companion object {
        /**
         * The value sent as the width query parameter on every image fetch.
         */
        private const val SERVICE_CARD_WIDTH = 777
    }
}
