/*
 * Bottom sheet of action buttons for a single item id. newInstance stores the id and config in the
 * arguments. The host must assign featureConfig and the click callbacks before the view is
 * created. A button is shown only when its config flag is on and its callback is set. Each button
 * click passes the item id to its callback and then dismisses the sheet.
 */
package app.quickactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.config2.FeatureFlags2
import app.databinding.QuickActionsSheetBinding
import app.ext.getParcelableCompat
import app.ui.extensions.setVisibleOrGone

class QuickActionsSheet : BaseQuickActionsSheet() {

    /**
     * Must be set before onCreateView reaches the bound-id check, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var featureConfig: FeatureFlags2

    /**
     * The callbacks are plain fields and are not saved with the fragment. A recreated sheet has
     * them null, which hides the buttons gated on them.
     */
    var onBookNowClick: ((String) -> Unit)? = null
    var onShareClick: ((String) -> Unit)? = null
    var onExportClick: ((String) -> Unit)? = null
    var onRemoveClick: ((String, ElementType2) -> Unit)? = null
    var onBoundIdClick: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = QuickActionsSheetBinding.inflate(inflater, container, false).apply {

        val config = arguments?.getParcelableCompat(ARG_CONFIG, QuickActionsConfig::class.java)
        val itemId = arguments?.getString(ARG_ITEM_ID)
        // Without both arguments the sheet stays without wired actions
        if (config == null || itemId == null) return@apply

        // Example: config.share is true but onShareClick is null, so share is false and the share
        // button is gone.
        val bookNow = config.bookNow && onBookNowClick != null
        val share = config.share && onShareClick != null
        val export = config.export && onExportClick != null
        val remove = config.remove && onRemoveClick != null

        bookNowButton.setVisibleOrGone(bookNow)
        bookNowButton.setOnClickListener {
            onBookNowClick?.invoke(itemId)
            dismissAllowingStateLoss()
        }

        exportButton.setVisibleOrGone(export)
        exportButton.setOnClickListener {
            onExportClick?.invoke(itemId)
            dismissAllowingStateLoss()
        }

        shareButton.setVisibleOrGone(share)
        shareButton.setOnClickListener {
            onShareClick?.invoke(itemId)
            dismissAllowingStateLoss()
        }

        removeButton.setVisibleOrGone(remove)
        removeButton.setOnClickListener {
            onRemoveClick?.invoke(itemId, config.elementType)
            dismissAllowingStateLoss()
        }

        // Unlike the other buttons, this one does not check its callback. It is visible only when
        // the feature flag is on and the element type is BOUND_ID.
        boundIdButton.setVisibleOrGone(featureConfig.boundIdQuickActionEnabled && config.elementType == ElementType2.BOUND_ID)
        boundIdButton.setOnClickListener {
            onBoundIdClick?.invoke(itemId)
            dismissAllowingStateLoss()
        }

        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }.root

    // Adds the sheet through its own transaction instead of DialogFragment.show
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val ARG_ITEM_ID = "arg_item_id"
        private const val ARG_CONFIG = "arg_config"

        /**
         * The id and config go into the arguments, so they survive recreation, unlike the
         * callbacks.
         */
        fun newInstance(itemId: String, config: QuickActionsConfig) = QuickActionsSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_ITEM_ID, itemId)
                putParcelable(ARG_CONFIG, config)
            }
        }
    }
}
