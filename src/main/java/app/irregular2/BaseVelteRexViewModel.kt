package app.irregular2

import Oz.h_2
import androidx.lifecycle.G_2
import androidx.lifecycle.M_2
import app.banner.BannerTracker
import app.base.BaseViewModel
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.velterex.VelteRex
import app.velterex.VelteRexCategory
import logging.ErrorLog
import banner.BannerUiModel

abstract class BaseVelteRexViewModel(
    private val uiModelMapper: VelteRexMapper,
    private val bannerUiModelMapper: IrregularBannerMapper,
    private val schedulers: DispatcherProvider,
    private val trackingManager: BannerTracker,
    private val collapsedStateHandler: CollapsedBannerStore
) : BaseViewModel() {

    var state = VelteRexUiModel.empty
        private set

    private val stateLiveData = M_2<BannerUiModel>(BannerUiModel.default)
    val stateObservable: G_2<BannerUiModel> = stateLiveData

    abstract val category: VelteRexCategory

    fun toggleBannerCollapsed(): Boolean {
        trackBannerCollapse(category.bannerName, !state.isCollapsed())
        collapsedStateHandler.setCollapsed(BannerKey.of(state), !state.isCollapsed())
        return true
    }

    private val bannerLiveData = M_2<PublishEvent<VelteRexUiModel>>(
        PublishEvent(VelteRexUiModel.empty)
    )
    val bannerObservable: G_2<PublishEvent<VelteRexUiModel>> = bannerLiveData


    /**
     * Only resets the banner state to its default; irregularMessages is not subscribed again, so
     * new content appears only when that stream emits.
     */
    fun reload() {
        stateLiveData.m(BannerUiModel.default)
    }

    protected abstract val irregularMessages: h_2<VelteRex>

    /**
     * Subclasses must call this from their own init, after category and irregularMessages are
     * assigned. Their property initializers run after this base constructor, so calling it from
     * here would read them uninitialized.
     */
    protected fun subscribe2() {
        val disposable = irregularMessages.D<VelteRexUiModel> { uiModelMapper.toUiModels(it, category) }
            .S { uiModel ->
                state = uiModel
                // state is updated inside the chain, before the event is delivered, so
                // toggleBannerCollapsed works on the most recently mapped message.
                PublishEvent(uiModel)
            }
            .m()
            .W(schedulers.ui())
            .n0(
                { event ->
                    bannerLiveData.m(event)
                    // The banner model is built from the same event passed on the line above, so
                    // both observables reflect one mapping.
                    val bannerUiModel = bannerUiModelMapper.toUiModel(event)
                    stateLiveData.m(bannerUiModel)
                },
                { throwable -> ErrorLog.report(throwable) }
            )
        addDisposable(disposable)
    }

    private fun trackBannerCollapse(bannerName: String?, isCollapsed: Boolean) {
        trackingManager.setBannerCollapsed(bannerName, isCollapsed)
    }

}
