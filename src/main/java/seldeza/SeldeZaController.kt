/*
 * Coordinates the SeldeZa screen: it suspends Firebase in-app messages while its presenter is
 * attached, builds a request from the host's entry data for the host to load, and on back triggers
 * a refresh before finishing the host.
 */
package seldeza

import app.inappmessages.FirebaseInAppMessagesSuspendConfigurator
import app.inappmessages.InAppMessagesSuspendReason
import app.ui.base.ComponentHolder

class SeldeZaController(
    private val firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    private val seldeZaHttpRequestCreator: SeldeZaRequestFactory,
) : ComponentHolder<SeldeZaPresenter>() {

    override fun attachUiComponent(uiComponent: SeldeZaPresenter) {
        super.attachUiComponent(uiComponent)
        // Balanced by onDestroyed, which resumes messages for the same reason.
        firebaseInAppMessagesSuspendConfigurator.suspendFor(InAppMessagesSuspendReason.SeldeZa)
    }

    fun navigateBackAndSync() {
        component.host.navigationState.triggerRefresh()
        component.host.finish()
    }

    fun onDestroyed() {
        firebaseInAppMessagesSuspendConfigurator.resumeFor(InAppMessagesSuspendReason.SeldeZa)
    }

    fun sendRequest() {
        val httpRequest = seldeZaHttpRequestCreator.createRequest(component.host.entryData)
        component.host.loadRequest(httpRequest)
    }
}
