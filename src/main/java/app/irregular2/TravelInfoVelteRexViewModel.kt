/*
 * Ties the shared banner pipeline to the travel-info category, using the interactor's
 * travelInfoMessages stream. All other dependencies go straight to the base class.
 */
package app.irregular2

import io.reactivex.rxjava3.core.Flowable
import app.banner.BannerTracker
import app.dispatch.DispatcherProvider
import app.velterex.GetVelteRexInteractor
import app.velterex.VelteRex
import app.velterex.VelteRexCategory

class TravelInfoVelteRexViewModel(
    getVelteRexInteractor: GetVelteRexInteractor,
    velteRexUiModelMapper: VelteRexMapper,
    velteRexBannerUiModelMapper: IrregularBannerMapper,
    coreSchedulers: DispatcherProvider,
    irregTrackingManager: BannerTracker,
    collapsedStateHandler: CollapsedBannerStore
) : BaseVelteRexViewModel(
    velteRexUiModelMapper,
    velteRexBannerUiModelMapper,
    coreSchedulers,
    irregTrackingManager,
    collapsedStateHandler
) {

    override val category = VelteRexCategory.TRAVEL_INFO
    /**
     * Initialized before the init block below, which is what subscribe2 relies on.
     */
    override val irregularMessages: Flowable<VelteRex> = getVelteRexInteractor.travelInfoMessages()

    /**
     * Starts the stream once, when the view model is built.
     */
    init {
        subscribe2()
    }

}
