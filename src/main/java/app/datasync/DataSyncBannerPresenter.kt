package app.datasync

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.toLiveData
import app.messages.BannerUiModelMapper
import app.messages.EventOutcomeMapper
import app.messages.Outcome
import banner.BannerUiModel
import banners.DataSyncTopBanner
import datasync.notification.DismissDataSyncErrorInteractor
import datasync.notification.GlobalSyncNotificationEvents
import datasync.notification.Screen
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * The banner telling that the data of a [DataSyncBannerHost] could not be synced, if its data sync is enabled: the
 * global sync notification states mapped to their outcome's banner (blocked, no connection or generic warning, with the
 * time of the last success); its close button dismisses the error for a while. Success and a dismissal hide the last
 * banner.
 */
class DataSyncBannerPresenter(
    private val globalSyncNotificationEvents: GlobalSyncNotificationEvents,
    private val eventOutcomeMapper: EventOutcomeMapper,
    private val bannerUiModelMapper: BannerUiModelMapper,
    private val dismissDataSyncErrorInteractor: DismissDataSyncErrorInteractor,
) {

    private lateinit var host: DataSyncBannerHost

    fun bind(host: DataSyncBannerHost) {
        this.host = host
    }

    // Whether the host syncs its data is asked once, as the banner is added to its app bar.
    fun bannerContent(): ComposeView = ComposeView(host.activityContext).apply {
        if (host.isDataSyncEnabled()) {
            setContent {
                val banners = remember { banners().toLiveData() }
                val banner by banners.observeAsState()
                DataSyncTopBanner(banner, onAction = ::dismiss)
            }
        }
    }

    // An error of the states' stream (reported where it arises) leaves the last banner as it is.
    private fun banners(): Flowable<BannerUiModel> {
        var last: BannerUiModel? = null
        return globalSyncNotificationEvents.events()
            .map { eventOutcomeMapper.map(Screen.GLOBAL, it) }
            .concatMapMaybe { outcome -> Maybe.fromCallable<BannerUiModel> { banner(outcome, last)?.also { last = it } } }
            .onErrorResumeWith(Flowable.empty())
    }

    private fun banner(outcome: Outcome, last: BannerUiModel?): BannerUiModel? = when (outcome) {
        is Outcome.AkamaiError -> bannerUiModelMapper.akamaiBanner(outcome.message, withAnimation = true).copy(isVisible = true)
        is Outcome.NetworkError -> bannerUiModelMapper.noInternetBanner(outcome.message, withAnimation = true).copy(isVisible = true)
        is Outcome.Error -> bannerUiModelMapper.warningBanner(outcome.message, withAnimation = true).copy(isVisible = true)
        Outcome.Success, Outcome.DismissedError -> last?.copy(isVisible = false)
    }

    private fun dismiss() {
        dismissDataSyncErrorInteractor.dismissDataSyncError(Screen.GLOBAL).onErrorComplete().subscribe()
    }
}
