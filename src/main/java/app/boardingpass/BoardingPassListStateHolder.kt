/*
 * Adapts a mixed list of pass and placeholder models to RecyclerView rows. bind must run first: it
 * installs the layout manager and this adapter, gives the web-view presenter the list's parent to
 * host its web views, and subscribes to the presenter's loaded models so that the matching row is
 * redrawn. setData hands every pass model to the presenter for rendering and redraws the whole
 * list. Once a model has a web view, binding moves that view from wherever it sits into the row's
 * frame. Clicks leave through the callbacks held in actions.
 */
package app.boardingpass

import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import boarding.model.BaseUiModel
import boardingpass.grid.UrlForFlight
import boardingpass.model.BoardingPassPlaceHolderUiModel
import boardingpass.model.BoardingPassUiModel
import boardingpass.webview.BoardingPassWebViewPresenter
import com.ixlelia.lhgroupapp.R
import designsystem.GroupAppTheme
import java.io.File
import lorvato.boardingpass.placeholder.BoardingPassActions
import lorvato.boardingpass.placeholder.DefaultBoardingPassPlaceHolderComposable
import lorvato.boardingpass.placeholder.PlaceHolderLayoutParams

/**
 * The list of one leg's boarding passes: each pass page (its stored HTML, loaded by the pass web-view presenter in a hidden
 * web view next to the list and shown in its row once loaded), and its add-to-wallet button when a wallet pass is stored;
 * a passenger without a page gets the placeholder card, whose button goes to the placeholder tracker's listener.
 */
class BoardingPassListStateHolder(private val webViewPresenter: BoardingPassWebViewPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks the rows call. Each starts as a no-op, so taps do nothing until the screen assigns
     * them. The placeholder button reaches its listener through tracker rather than through a
     * field here.
     */
    class Actions {
        var walletPassCallback: (File?) -> Unit = {}
        var urlCallback: (UrlForFlight) -> Unit = {}
        val tracker = PlaceHolderTracker()
    }

    /**
     * Holds the placeholder button's listener, which starts as a no-op and can be replaced only
     * through setListener.
     */
    class PlaceHolderTracker {
        var listener: (BoardingPassPlaceHolderUiModel) -> Unit = {}
            private set

        fun setListener(listener: (BoardingPassPlaceHolderUiModel) -> Unit) {
            this.listener = listener
        }
    }

    class PassHolder(val layout: LinearLayout, val page: FrameLayout, val wallet: Button) : RecyclerView.ViewHolder(layout)

    class PlaceHolderHolder(val card: ComposeView) : RecyclerView.ViewHolder(card)

    val actions = Actions()

    private var items: List<BaseUiModel> = emptyList()

    /**
     * The RecyclerView must already sit in a ViewGroup, since its parent is cast to one for the
     * presenter. A loaded model is matched by equality against the current items; if none equals
     * it, for example after clearItems, nothing is redrawn.
     */
    fun bind(recyclerView: RecyclerView, savedState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        webViewPresenter.parentView = recyclerView.parent as ViewGroup
        webViewPresenter.uiModels.observeForever { loaded -> items.indexOfFirst { it == loaded }.takeIf { it >= 0 }?.let(::notifyItemChanged) }
    }

    fun setData(uiModels: List<BaseUiModel>) {
        items = uiModels
        // Rendering starts before the redraw. Rows bound now may have no web view yet, and their
        // frame stays empty until the presenter reports that model as loaded.
        items.filterIsInstance<BoardingPassUiModel>().forEach(webViewPresenter::render)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items = emptyList()
        notifyDataSetChanged()
    }

    fun refreshItems() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    /**
     * Everything that is not a placeholder becomes a pass row, so the items may hold only these
     * two kinds: binding casts pass rows to BoardingPassUiModel.
     */
    override fun getItemViewType(position: Int) = if (items[position] is BoardingPassPlaceHolderUiModel) PLACEHOLDER else PASS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == PLACEHOLDER) {
            return PlaceHolderHolder(ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val page = FrameLayout(parent.context)
        val wallet = Button(parent.context).apply { setText(R.string.boarding_pass_add_to_wallet) }
        layout.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.addView(wallet)
        return PassHolder(layout, page, wallet)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceHolderHolder) {
            val placeHolder = items[position] as BoardingPassPlaceHolderUiModel
            // Each bind replaces the card's composition, so the click hands on the placeholder
            // model of the position bound last.
            holder.card.setContent {
                GroupAppTheme {
                    val style = PlaceHolderLayoutParams(Arrangement.Center, MaterialTheme.typography.titleMedium, MaterialTheme.typography.bodyMedium, TextAlign.Center)
                    DefaultBoardingPassPlaceHolderComposable(placeHolder.uiModel, BoardingPassActions { actions.tracker.listener(placeHolder) }, style)
                }
            }
            return
        }
        holder as PassHolder
        val pass = items[position] as BoardingPassUiModel
        // A recycled row may still hold another pass's web view, so the frame is emptied first.
        holder.page.removeAllViews()
        // A view can have only one parent, and adding it while the presenter's container or
        // another row still holds it would throw, so it is detached first. It is then made
        // visible, since it was hidden next to the list while loading.
        pass.webView?.let { page ->
            (page.parent as? ViewGroup)?.removeView(page)
            page.visibility = View.VISIBLE
            holder.page.addView(page)
        }
        // The listener is set even when the button is hidden. It passes the wallet file as it
        // stood at bind time.
        holder.wallet.visibility = if (pass.pkpass != null) View.VISIBLE else View.GONE
        holder.wallet.setOnClickListener { actions.walletPassCallback(pass.pkpass) }
    }

    private companion object {
        const val PASS = 0
        const val PLACEHOLDER = 1
    }
}
