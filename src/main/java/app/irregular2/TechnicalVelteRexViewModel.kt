/*
 * Ties the shared banner pipeline to the technical category. It feeds in the interactor's
 * technical message stream and hands the other dependencies straight to the base class.
 */
package app.irregular2

import app.banner.BannerTracker
import app.dispatch.DispatcherProvider
import app.velterex.GetVelteRexInteractor
import app.velterex.VelteRexCategory

class TechnicalVelteRexViewModel(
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

    override val category = VelteRexCategory.TECHNICAL
    override val irregularMessages = getVelteRexInteractor.technicalMessages()

    /**
     * Property initializers above run first, so subscribe2 already sees category and
     * irregularMessages.
     */
    init {
        subscribe2()
    }

}
