package app.boardingpass

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking3.BoardingPass
import boardingpass.grid.UrlForFlight
import boardingpass.model.BoardingPassPlaceHolderUiModel
import com.ixlelia.lhgroupapp.R
import java.io.File

/** The list of one leg's boarding passes: each pass page (its stored HTML), and its add-to-wallet button when a wallet pass is stored. */
class BoardingPassListStateHolder : RecyclerView.Adapter<BoardingPassListStateHolder.PassHolder>() {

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

    class PassHolder(val layout: LinearLayout, val page: WebView, val wallet: Button) : RecyclerView.ViewHolder(layout)

    val actions = Actions()

    private var items: List<BoardingPass> = emptyList()

    fun bind(recyclerView: RecyclerView, savedState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun setData(passes: List<BoardingPass>) {
        items = passes
        notifyDataSetChanged()
    }

    fun clearItems() = setData(emptyList())

    fun refreshItems() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassHolder {
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val page = WebView(parent.context)
        val wallet = Button(parent.context).apply { setText(R.string.boarding_pass_add_to_wallet) }
        layout.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.addView(wallet)
        return PassHolder(layout, page, wallet)
    }

    override fun onBindViewHolder(holder: PassHolder, position: Int) {
        val pass = items[position]
        holder.page.loadDataWithBaseURL(null, pass.html.orEmpty(), "text/html", "UTF-8", null)
        holder.wallet.visibility = if (pass.pkpass != null) android.view.View.VISIBLE else android.view.View.GONE
        holder.wallet.setOnClickListener { actions.walletPassCallback(pass.pkpass) }
    }
}
