package gridprovider

import androidx.lifecycle.LiveData
import flattenedgrid.FlattenedGridItem

/** Every pass of the shown boarding-pass grid, leg after leg. */
interface FlattenedGridProvider {
    fun flattenedGridLiveData(): LiveData<List<FlattenedGridItem>>
}
