/*
 * Decides whether to show a Midavia page and reports the outcome on the app config event bus.
 * loadMidavia checks staleness through ShouldRefreshMidaviaInteractor, fetches a URL through
 * MidaviaUrlProvider and screens it, then posts a SupportStatus. After a ShowMidavia post it also
 * stores the current time in MidaviaPreferences.
 */
package app.midavia

import io.reactivex.rxjava3.core.Completable
import android.net.Uri
import app.config2.FeatureFlags2
import app.config2.SupportStatus
import app.datetime.CurrentDateTime
import app.datetime.dateTimeToEpochSeconds
import app.config.events.AppConfigEventBus
import logging.Logger
import app.staticpages.StaticPagesBase
import app.urls.UrlFilter
import org.joda.time.DateTime

class MidaviaInteractor(
    private val shouldRefreshMidaviaInteractor: ShouldRefreshMidaviaInteractor,
    private val currentDateTimeProvider: CurrentDateTime,
    private val midaviaPreferences: MidaviaPreferences,
    private val appConfigEventBus: AppConfigEventBus,
    private val midaviaUrlProvider: MidaviaUrlProvider,
    private val urlValidator: UrlFilter,
    private val webviewConfig: StaticPagesBase,
    private val featureConfig: FeatureFlags2
) {

    private fun isSameHost(url: String): Boolean {
        return Uri.parse(url).host == Uri.parse(webviewConfig.cookiePolicyPath).host
    }

    private fun isAllowedUrl(url: String): Boolean =
        url.isNotEmpty() && urlValidator.isAllowed(url) &&
                (featureConfig.isFeature15Enabled() || isSameHost(url))

    private fun emitEvent(event: SupportStatus): Completable =
        Completable.fromAction { appConfigEventBus.post(event) }

    private fun emitUrlEvent(url: String): Completable =
        emitEvent(SupportStatus.ShowMidavia(url))

    private fun saveLastSeen(currentDateTime: DateTime): Completable =
        midaviaPreferences.saveLastSeenTimestamp(currentDateTime.dateTimeToEpochSeconds())

    fun loadMidavia(): Completable {
        // Read once so the staleness check and the saved timestamp share one instant. The when
        // runs at call time, so the blocking preference read happens before anyone subscribes.
        val currentDateTime = currentDateTimeProvider.getNow()
        return when {
            // Every branch ends by posting a SupportStatus: ShowMidavia for an allowed URL,
            // AppSupported otherwise.
            shouldRefreshMidaviaInteractor.shouldRefresh(currentDateTime) -> midaviaUrlProvider.fetchMidaviaUrl()
                .flatMapCompletable { url ->
                    if (isAllowedUrl(url)) {
                        Logger.log("Midavia to be displayed $url")
                        // The timestamp is saved only after the ShowMidavia post succeeds; if the
                        // post fails, AppSupported is posted and nothing is saved.
                        emitUrlEvent(url)
                            .andThen(saveLastSeen(currentDateTime))
                            .onErrorResumeNext { emitEvent(SupportStatus.AppSupported()) }
                    } else {
                        emitEvent(SupportStatus.AppSupported())
                    }
                }

            else -> emitEvent(SupportStatus.AppSupported())
        }
    }
}
