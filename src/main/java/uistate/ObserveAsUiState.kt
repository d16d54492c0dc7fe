package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow's current value as Compose state; the composition reads each new value as it is set.
 */
@Composable
fun <T> StateFlow<T>.observeAsUiState(): State<T> = collectAsState()
