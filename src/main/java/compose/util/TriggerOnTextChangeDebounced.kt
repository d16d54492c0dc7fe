/*
 * Calls onFinishTyping after the text has stayed unchanged for duration milliseconds. Settled text
 * equal to the previous settled text is skipped, so "ab" to "abc" back to "ab" within 500 ms
 * causes no extra call.
 */
package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(FlowPreview::class)
@Composable
fun TriggerOnTextChangeDebounced(
    textChanges: State<String>,
    duration: Long = 500L,
    onFinishTyping: () -> Unit
) {
    // Keyed on Unit, so the flow starts once and keeps the first duration and callback. The
    // initial text also settles, so one call follows entry.
    LaunchedEffect(Unit) {
        snapshotFlow { textChanges.value }
            .debounce(duration)
            .distinctUntilChanged()
            .collect(FinishTypingCollector(onFinishTyping))
    }
}
