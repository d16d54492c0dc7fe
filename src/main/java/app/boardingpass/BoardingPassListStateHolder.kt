package app.boardingpass

import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.boardingpass4.BoardingPassId
import app.booking3.BoardingPass
import boardingpass.grid.UrlForFlight
import boardingpass.model.BoardingPassPlaceHolderUiModel
import boardingpass.model.BoardingPassUiModel
import boardingpass.webview.BoardingPassWebViewPresenter
import com.ixlelia.lhgroupapp.R
import java.io.File

/**
 * The list of one leg's boarding passes: each pass page (its stored HTML, loaded by the pass web-view presenter in a hidden
 * web view next to the list and shown in its row once loaded), and its add-to-wallet button when a wallet pass is stored.
 */
class BoardingPassListStateHolder(private val webViewPresenter: BoardingPassWebViewPresenter) : RecyclerView.Adapter<BoardingPassListStateHolder.PassHolder>() {

    class Actions {
        var walletPassCallback: (File?) -> Unit = {}
        var urlCallback: (UrlForFlight) -> Unit = {}
        val tracker = PlaceHolderTracker()
    }

    class PlaceHolderTracker {
        var listener: (BoardingPassPlaceHolderUiModel) -> Unit = {}
            private set

        fun setListener(listener: (BoardingPassPlaceHolderUiModel) -> Unit) {
            this.listener = listener
        }
    }

    class PassHolder(val layout: LinearLayout, val page: FrameLayout, val wallet: Button) : RecyclerView.ViewHolder(layout)

    val actions = Actions()

    private var items: List<BoardingPassUiModel> = emptyList()

    fun bind(recyclerView: RecyclerView, savedState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        webViewPresenter.parentView = recyclerView.parent as ViewGroup
        webViewPresenter.uiModels.observeForever { loaded -> items.indexOf(loaded).takeIf { it >= 0 }?.let(::notifyItemChanged) }
    }

    fun setData(passes: List<BoardingPass>) {
        items = passes.map { BoardingPassUiModel(BoardingPassId(it.data.firstName, it.data.lastName, it.iataCodeFlightNumber), it.html, it.pkpass) }
        items.forEach(webViewPresenter::render)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items = emptyList()
        notifyDataSetChanged()
    }

    fun refreshItems() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassHolder {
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

    override fun onBindViewHolder(holder: PassHolder, position: Int) {
        val pass = items[position]
        holder.page.removeAllViews()
        pass.webView?.let { page ->
            (page.parent as? ViewGroup)?.removeView(page)
            page.visibility = View.VISIBLE
            holder.page.addView(page)
        }
        holder.wallet.visibility = if (pass.pkpass != null) View.VISIBLE else View.GONE
        holder.wallet.setOnClickListener { actions.walletPassCallback(pass.pkpass) }
    }
}
