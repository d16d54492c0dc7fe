/*
 * Turns one category's message stream into banner UI models. Subclasses supply the category and
 * irregularMessages, then call subscribe2. Each message is mapped with uiModelMapper, cached in
 * state and skipped if equal to the previous event. What remains is posted on the UI scheduler,
 * both as a one-shot banner event and as a BannerUiModel built by bannerUiModelMapper. An error is
 * reported to ErrorLog and ends the subscription. toggleBannerCollapsed keys the tracker and
 * CollapsedBannerStore from the current state.
 */
package app.irregular2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Flowable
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

    /**
     * Assigned inside map, before distinctUntilChanged, so it changes even when the event is then
     * dropped as a duplicate, and it is written on the upstream thread.
     */
    var state = VelteRexUiModel.empty
        private set

    private val stateLiveData = MutableLiveData<BannerUiModel>(BannerUiModel.default)
    val stateObservable: LiveData<BannerUiModel> = stateLiveData

    abstract val category: VelteRexCategory

    /**
     * Both calls receive the inverse of the current isCollapsed(). The result is always true.
     */
    fun toggleBannerCollapsed(): Boolean {
        trackBannerCollapse(category.bannerName, !state.isCollapsed())
        collapsedStateHandler.setCollapsed(BannerKey.fromModel(state), !state.isCollapsed())
        return true
    }

    private val bannerLiveData = MutableLiveData<PublishEvent<VelteRexUiModel>>(
        PublishEvent(VelteRexUiModel.empty)
    )
    val bannerObservable: LiveData<PublishEvent<VelteRexUiModel>> = bannerLiveData


    /**
     * Only resets the posted banner state; the message subscription is left as it is.
     */
    fun reload() {
        stateLiveData.postValue(BannerUiModel.default)
    }

    protected abstract val irregularMessages: Flowable<VelteRex>

    /**
     * Reads category and irregularMessages, so it must run after both are initialized, and it
     * should run once per instance.
     */
    protected fun subscribe2() {
        val disposable = irregularMessages.flatMap<VelteRexUiModel> { uiModelMapper.toUiModels(it, category) }
            .map { uiModel ->
                state = uiModel
                PublishEvent(uiModel)
            }
            .distinctUntilChanged()
            .observeOn(schedulers.ui())
            .subscribe(
                { event ->
                    bannerLiveData.postValue(event)
                    val bannerUiModel = bannerUiModelMapper.toUiModel(event)
                    stateLiveData.postValue(bannerUiModel)
                },
                { throwable -> ErrorLog.report(throwable) }
            )
        addDisposable(disposable)
    }

    private fun trackBannerCollapse(bannerName: String?, isCollapsed: Boolean) {
        trackingManager.setBannerCollapsed(bannerName, isCollapsed)
    }

}
