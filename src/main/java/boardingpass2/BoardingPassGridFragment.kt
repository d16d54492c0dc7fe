/*
 * Shows a bound's boarding passes by feeding its navigation arguments to two view models. The
 * screen-scoped one gets the title, the flight and refreshes; the activity-scoped flow view model
 * gets the bound id and supplies the grid. uiComponent must be set before onScreenCreated; it is
 * attached there and detached in onDestroyView.
 */
package boardingpass2

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import boardingpass.flow.BoardingPassFlowViewModel
import gridprovider.FlattenedGridProvider
import legs.ui.GridOfLegsFragment

/**
 * The boarding passes of a bound (destination lorvato_boarding_pass_fragment, arguments BoardingPassGridFragmentArgs):
 * its legs on top, each leg's passes (BoardingPassGridFragment pages) below, the pax selector at the bottom.
 */
class BoardingPassGridFragment : GridOfLegsFragment(), BoardingPassGridView {

    private val args: BoardingPassGridFragmentArgs by navArgs()

    /**
     * Set from outside; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: BoardingPassGridPresenter

    override val titleText = "BoardingPassLegFragment"
    override val subtitleText = "BoardingPassLegSelectorFragment"

    override val viewModel: BoardingPassViewModel by viewModels()

    /**
     * Activity-scoped, so the same instance also serves the leg pages that read it as their data
     * provider.
     */
    private val flowViewModel: BoardingPassFlowViewModel by activityViewModels()

    override val brasaRenContainer: FrameLayout get() = binding.brasaRenContainer
    override val flattenedGridProvider: FlattenedGridProvider get() = flowViewModel
    override val trackingId: String get() = args.boundId
    override val wayOfEntry get() = args.wayOfEntry
    override val titleId get() = args.titleId

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        super.onScreenCreated(savedInstanceState)
        viewModel.titleId = args.titleId
        // Recreating the view with the same bound id does not restart the flow view model's
        // streams, because showBound ignores an unchanged id.
        flowViewModel.showBound(args.boundId)
        uiComponent.attach(this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The pager opens at the flight the screen was opened for.
        if (isInitialState) viewModel.subscribeToFlight(args.flightId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the bound is refreshed each time the
        // screen returns.
        viewModel.refreshBound(args.boundId, args.wayOfEntry)
        uiComponent.onBackClicked()
    }

    /**
     * The component is detached before the base class tears the view down.
     */
    override fun onDestroyView() {
        uiComponent.onDestroy()
        super.onDestroyView()
    }
}
