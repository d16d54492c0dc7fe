package sorting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped sorting state of the flight list; the toolbar shows its sort button while
 * sorting is active.
 */
class SortingViewModel : ViewModel() {

    private val sortingActive = MutableLiveData(false)
    val isSortingActive: LiveData<Boolean> = sortingActive

}
