package app.irregular2

import app.host.ActivityHost

/**
 * Supplies the view models: TravelInfo reads messageViewModel, Technical reads
 * uiComponentViewModel.
 */
interface VelteRexHost : ActivityHost {
    val messageViewModel: TravelInfoVelteRexViewModel
    val uiComponentViewModel: TechnicalVelteRexViewModel
}
