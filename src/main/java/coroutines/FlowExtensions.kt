/*
 * Collects a flow from a composable, calling block for each value only while the lifecycle is at
 * least minActiveState.
 */
package coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> Flow<T>.collectAsEffect(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so a new owner cancels the old collection and
    // starts a fresh one; repeatOnLifecycle restarts collection each time the state is re-entered.
    LaunchedEffect(Unit, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            this@collectAsEffect.collect { block(it) }
        }
    }
}
