package boardingpass.data

import androidx.lifecycle.LiveData
import app.booking3.BoardingPass

/** The boarding passes of the shown bound, per leg (its index on the grid). */
interface BoardingPassDataProvider {
    fun itemsForIndex(legIndex: Int): LiveData<List<BoardingPass>>
}
