package boardingpass2

import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.lorvato.boardingpass.BoardingPassBaseFragment

class BoardingPassFragment : BoardingPassBaseFragment() {

    // Scoped to the parent fragment, so the view model is shared with it
    private val sharedViewModel: BoardingPassViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Hands the base fragment the view model shared with the parent fragment.
     */
    override fun getViewModel() = sharedViewModel

    companion object

}
