package shared

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Activity-scoped state shared by the all flights screen and the views in its header: whether the
 * header is expanded and whether the screen is resumed. Effects are delivered once each.
 */
class AllFlightsSharedViewModel : ViewModel() {

    private val effectChannel = Channel<SharedEffect>(Channel.BUFFERED)
    val effects: Flow<SharedEffect> = effectChannel.receiveAsFlow()

    private val headerExpanded = MutableStateFlow(true)
    val isHeaderExpanded: StateFlow<Boolean> = headerExpanded

    private val resumed = MutableStateFlow(0)
    /** Counts the screen's resumes, so the header views can react to each one. */
    val resumeCount: StateFlow<Int> = resumed

    fun onEvent(event: SharedEvent) {
        when (event) {
            SharedEvent.Expanded -> headerExpanded.value = true
            SharedEvent.Collapsed -> headerExpanded.value = false
            SharedEvent.Resumed -> resumed.value = resumed.value + 1
        }
    }
}
