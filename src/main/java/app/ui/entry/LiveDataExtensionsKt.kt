/*
 * Turns LiveData into Compose State that starts from a non-null value; requireNotNull throws
 * IllegalArgumentException when that start value is null.
 */
package app.ui.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

@Composable
fun <T> LiveData<T>.observeAsUiState(): State<T> {
    val initialValue = requireNotNull(this.value)
    return observeAsState(initial = initialValue)
}

@Composable
fun <T> LiveData<T>.observeAsUiState(initialValue: T?): State<T> {
    val safeInitialValue = requireNotNull(initialValue)
    return observeAsState(initial = safeInitialValue)
}
