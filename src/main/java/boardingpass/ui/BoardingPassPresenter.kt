/*
 * Wires the boarding pass list to its view and controller. attachView sets the host, binds the
 * recycler view with saved state to the list holder and routes the wallet, url and placeholder
 * button callbacks to the controller. It then starts observing items. onInitialized attaches this
 * presenter to the controller, which lets the controller reach the view through it.
 */
package boardingpass.ui

import androidx.recyclerview.widget.RecyclerView
import app.boardingpass.BoardingPassListStateHolder
import app.lifecycle.livedata.asNonNullLiveData
import app.ui.component.PluginHost

class BoardingPassPresenter(
    val uiController: BoardingPassController,
    private val adapterUiComponent: BoardingPassListStateHolder
) : PluginHost<BoardingPassView>() {

    /**
     * Set only in bindRecyclerView; reading it before attachView throws, as with any Kotlin
     * lateinit.
     */
    private lateinit var recyclerView: RecyclerView

    private fun bindRecyclerView() {
        recyclerView = host.recyclerView
        // Passing the host's saved state lets the list holder restore its state when it is bound.
        adapterUiComponent.bind(recyclerView, host.savedState)
        adapterUiComponent.actions.apply {
            walletPassCallback = uiController::onAddToWalletItemClick
            urlCallback = uiController::onUrlItemClick
            // Placeholder button clicks reach the controller through the tracker's listener rather
            // than through a plain callback.
            tracker.setListener(uiController::onPrimaryPlaceHolderButtonClick)
        }
    }

    private fun observeData() {
        // Items are loaded for this host's pass index, and observation lasts only as long as the
        // host's lifecycleOwner.
        host.boardingPassFlow.itemsForIndex(host.boardingPassIndex)
            .asNonNullLiveData()
            .observe(host.lifecycleOwner, adapterUiComponent::setData)
    }

    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    fun attachView(host: BoardingPassView) {
        // The host must be set before binding and observing, because both read from host.
        super.setHost(host)
        bindRecyclerView()
        observeData()
    }

    /**
     * Loading is driven only through the view model's loadingState value: false hides the loading
     * state and true shows it.
     */
    fun hideLoading() {
        host.passViewModel.loadingState.value = false
    }

    fun showLoading() {
        host.passViewModel.loadingState.value = true
    }

    fun clearAdapterItems() {
        adapterUiComponent.clearItems()
    }

    fun refreshAdapterItems() {
        adapterUiComponent.refreshItems()
    }
}
