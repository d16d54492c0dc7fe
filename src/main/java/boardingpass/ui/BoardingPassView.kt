/*
 * Lists what the boarding pass screen must give its presenter and controllers: the list, its data
 * source and index, the view model, and the navigation and error actions they call.
 */
package boardingpass.ui

import androidx.recyclerview.widget.RecyclerView
import app.host.ActivityHost
import boardingpass.data.BoardingPassDataProvider
import boardingpass2.BoardingPassViewModel
import java.io.File

interface BoardingPassView : ActivityHost {
    val recyclerView: RecyclerView
    val boardingPassFlow: BoardingPassDataProvider
    val boardingPassIndex: Int
    val passViewModel: BoardingPassViewModel

    fun showError()
    fun openTrustedUrl(url: String)
    fun openUrl(url: String)
    fun openPkPass(file: File)
    fun showCyroZo(boundAndFlightIds: Pair<String, String>)
}
