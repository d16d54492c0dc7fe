/*
 * Turns a DestinationPageUrlType request into a page address and hands it to observers as a
 * one-shot PublishEvent on a single LiveData stream. loadDestinationPage picks the route.
 * Recommender requests build their address at once through TalteRioUrlProvider. Finder requests go
 * through loadNorriNoUrl, which runs on the IO dispatcher, clears cookies first unless the feature
 * flag disables it, and then picks the campaign, uri or params builder. Successes, failures and
 * booking requests all pass through postEvent into mutableEvents.
 */
package app.destination

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.FeatureFlags2
import app.session.CookieClearer
import dispatchers.DispatcherProvider
import logging.ErrorLog
import app.event.PublishEvent
import app.http.PrepareHttpRequestInteractor
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.webview.WebViewViewModel
import com.ixlelia.lhgroupapp.navigation.booking.NorriNoParams
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * ViewModel for handling Destination Finder and Recommender page and urls.
 */
class NorriNoViewModel(
  private val dispatcherProvider: DispatcherProvider,
  private val norriNoLocalUrlProvider: NorriNoUrls,
  private val talteRioUrlProvider: TalteRioUrlProvider,
  private val campaignUrlProvider: DestinationUrlBuilder,
  private val cookieCleaner: CookieClearer,
  private val featureConfig: FeatureFlags2,
  coreSchedulers: CoreSchedulers,
  prepareHttpRequestInteractor: PrepareHttpRequestInteractor
) : WebViewViewModel(prepareHttpRequestInteractor = prepareHttpRequestInteractor, coreSchedulers = coreSchedulers) {

  private val mutableEvents = MutableLiveData<PublishEvent<NorriNoEvent>>()
  /**
   * Read-only view, so only this class can emit events.
   */
  val events: LiveData<PublishEvent<NorriNoEvent>>
    get() = mutableEvents

  private fun loadRecommenderUri(uri: Uri) {
    val recommenderUrl = talteRioUrlProvider.buildNorriNoUrl(uri)
    postEvent(NorriNoEvent.UrlSuccess(recommenderUrl))
  }

  private fun loadRecommenderByCities(originCityName: String, offerCityName: String) {
    val recommenderUrl =
      talteRioUrlProvider.buildRecommenderUrl(originCityName, offerCityName)
    postEvent(NorriNoEvent.UrlSuccess(recommenderUrl))
  }

  /** Posted, as the page's address is built on the IO dispatcher. */
  private fun postEvent(event: NorriNoEvent) {
    // LiveData may merge values posted in quick succession before the main thread runs, so only
    // the last of them is delivered.
    mutableEvents.postValue(PublishEvent(event))
  }

  private fun loadNorriNoUrl(
    isCampaign: Boolean,
    uri: Uri? = null,
    params: NorriNoParams? = null
  ) {
    viewModelScope.launch(dispatcherProvider.io + dispatcherProvider.exceptionHandler) {
      try {
        // Cookies are cleared unless the feature config disables it
        if (!featureConfig.isCookieCleaningDisabled) {
          // A failed cookie clear is swallowed so the page still loads, but cancellation is
          // rethrown so a cleared viewModelScope stops the work.
          runCatching { cookieCleaner.clearCookies().await() }.onFailure { exception ->
            if (exception is CancellationException) throw exception
          }
        }

        // The campaign check comes first, so a campaign request ignores uri and params. If none of
        // the three is set, requireNotNull throws, and the catch below reports it as UrlFailure.
        val url = when {
          isCampaign -> campaignUrlProvider.buildUrl()
          uri != null -> norriNoLocalUrlProvider.buildUrlFromUri(uri)
          else -> norriNoLocalUrlProvider.buildUrl(requireNotNull(params))
        }
        postEvent(NorriNoEvent.UrlSuccess(url))
      } catch (exception: Exception) {
        // The message may be null, and UrlFailure then carries null.
        postEvent(NorriNoEvent.UrlFailure(exception.message))
        ErrorLog.report(exception)
      }
    }
  }

  /**
   * Loads a Destination page in the webview based on the given [DestinationPageUrlType]
   */
  fun loadDestinationPage(destinationPageUrlType: DestinationPageUrlType) {
    when (destinationPageUrlType) {
      is DestinationPageUrlType.NorriNo -> {
        loadNorriNoUrl(
          isCampaign = destinationPageUrlType.isCampaign,
          params = destinationPageUrlType.params
        )
      }
      is DestinationPageUrlType.TalteRio -> {
        // Recommender addresses are built on the calling thread, with no cookie clearing.
        loadRecommenderByCities(
          destinationPageUrlType.originCityName,
          destinationPageUrlType.offerCityName
        )
      }
      is DestinationPageUrlType.NorriNoUri -> {
        // isCampaign is false and uri is set, so the uri branch of loadNorriNoUrl is
        // taken.
        loadNorriNoUrl(false, destinationPageUrlType.uri, null)
      }
      is DestinationPageUrlType.TalteRioUri -> {
        // The uri form of the recommender page also skips cookie clearing.
        loadRecommenderUri(destinationPageUrlType.uri)
      }
    }
  }

  /**
   * Posts a booking request event for the given [WebDradeMex]
   */
  fun postWebDradeMex(webDradeMex: WebDradeMex) {
    // Booking requests share the same events stream as page addresses.
    postEvent(NorriNoEvent.BookingRequest(webDradeMex))
  }
}
