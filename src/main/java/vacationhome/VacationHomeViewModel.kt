package vacationhome

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Activity-scoped view model of the home tab. The host activity reports when it becomes active,
 * and the home screens collect [resumed] to refresh their content then.
 */
class VacationHomeViewModel @Inject constructor() : ViewModel() {

    /**
     * The latest resume is kept for a screen that starts collecting afterwards; resumes that follow
     * each other before anyone collects count as one.
     */
    private val mutableResumed = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val resumed: SharedFlow<Unit> = mutableResumed

    fun onResume() {
        mutableResumed.tryEmit(Unit)
    }
}
