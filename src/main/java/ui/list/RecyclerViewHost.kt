/*
 * Activity host contract that also exposes its RecyclerView.
 */
package ui.list

import androidx.recyclerview.widget.RecyclerView
import app.host.ActivityHost

interface RecyclerViewHost : ActivityHost {
    val recyclerView: RecyclerView
}
