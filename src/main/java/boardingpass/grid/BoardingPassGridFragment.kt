/*
 * Shows one boarding-pass leg as a page in a grid, with its passengers in a RecyclerView, and
 * hands list setup, scrolling and selection to BoardingPassGridPresenter. It reads one
 * BoardingPassViewModel scoped to the parent fragment and one BoardingPassFlowViewModel scoped to
 * the activity, so pages share both. It turns URL, pass-file and CyroZo requests into AppNavigator
 * events or the injected SecondaryAction. The presenter must be attached before prepareState or
 * restoreState, because attach sets the RecyclerView and list view those calls use.
 */
package boardingpass.grid

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.destination2.NavigationEvent
import app.hilt.screen.ErrorDialog
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.ui.viewBinding
import boardingpass.flow.BoardingPassFlowViewModel
import boardingpass2.BoardingPassViewModel
import boardingpass.shared.SecondaryAction
import java.io.File
import javax.inject.Inject
import ui.uilegacy.databinding.ComponentRecyclerViewBinding
import com.ixlelia.lhgroupapp.R

class BoardingPassGridFragment : ProcessingStatus(), CaptureResultBase {

    @Inject
    lateinit var uiComponent: BoardingPassGridPresenter

    @Inject
    lateinit var pkPassShareUiComponent: SecondaryAction

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Resolved once, on first use, from the main thread. requireParentFragment throws if this
     * fragment is not nested in another fragment.
     */
    private val parentOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentOwner() }

    private fun requireParentOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    /**
     * Scoped to the parent fragment, so every grid page under that parent gets the same instance.
     * The parent's default extras and factory are used when it offers them; otherwise empty extras
     * and this fragment's own factory are used.
     */
    private val viewModel by viewModels<BoardingPassViewModel>(
        ownerProducer = { parentOwner },
        extrasProducer = {
            val parentOwnerValue = parentOwner
            if (parentOwnerValue is HasDefaultViewModelProviderFactory) parentOwnerValue.defaultViewModelCreationExtras
            else CreationExtras.Empty
        },
        factoryProducer = {
            val parentOwnerValue = parentOwner
            if (parentOwnerValue is HasDefaultViewModelProviderFactory) parentOwnerValue.defaultViewModelProviderFactory
            else defaultViewModelProviderFactory
        }
    )

    private val binding by viewBinding(ComponentRecyclerViewBinding::bind)
    override val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * Falls back to 0 when there are no arguments or the key is absent. For example, arguments
     * built from ("LEG_INDEX_ON_GRID", 2) give 2.
     */
    override val boardingPassIndex: Int get() = arguments?.getInt(LEG_INDEX_ON_GRID, 0) ?: 0

    override val passViewModel: BoardingPassViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.component_recycler_view

    override fun onAttachComponent(savedInstanceState: Bundle?) {
        uiComponent.attach(this)
    }

    /**
     * Refreshes adapter items and halts any scroll left running before the base class continues.
     */
    override fun onViewCreatedComponent(savedInstanceState: Bundle?) {
        uiComponent.prepareState()
        recyclerView.stopScroll()
        super.onViewCreatedComponent(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after super, so the adapter is refreshed only after the view state has been restored.
        uiComponent.restoreState()
    }

    /**
     * Shown through childFragmentManager, so the dialog belongs to this fragment rather than the
     * activity.
     */
    override fun showError() {
        val errorDialog = ErrorDialog()
            .setTitleRes(ResourceIds.dialogTitle)
            .setMessageRes(ResourceIds.dialogMessage)
        errorDialog.show(childFragmentManager)
    }

    /**
     * Activity-scoped, so it is shared with every fragment of the hosting activity.
     */
    private val contentViewModel by viewModels<BoardingPassFlowViewModel>(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override val boardingPassFlow: BoardingPassFlowViewModel get() = contentViewModel

    override fun openUrl(url: String) {
        navigator.navigate(NavigationEvent.OpenUrl(url))
    }

    override fun openTrustedUrl(url: String) {
        // Sends the shared view model's titleId along with the URL.
        navigator.navigate(NavigationEvent.OpenTrustedUrl(url, viewModel.titleId))
    }

    override fun openPkPass(file: File) {
        pkPassShareUiComponent.execute(file)
    }

    /**
     * The pair's first and second values are passed to the event in that order.
     */
    override fun showCyroZo(boundAndFlightIds: Pair<String, String>) {
        navigator.navigate(
            NavigationEvent.CyroZo(
                boundAndFlightIds.first,
                boundAndFlightIds.second,
            ),
        )
    }

    companion object {
        /**
         * Private key, so callers must pass this exact string as the pair's first value when
         * building arguments.
         */
        private const val LEG_INDEX_ON_GRID = "LEG_INDEX_ON_GRID"
    }
}
