package compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/**
 * Creates a [SnapshotStateList] with the given [elements] that is remembered and saved across
 * activity recreation such as rotation changes. The content of the list is also remembered
 * across recompositions.
 */
@Suppress("NOTHING_TO_INLINE")
@Composable
inline fun <T : Any> rememberSavableMutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    rememberSaveable(
        saver = listSaver<SnapshotStateList<T>, T>(
            save = {
                if (it.isEmpty()) {
                    // An empty list has nothing to check and saves as empty.
                    it.toList()
                } else {
                    val first = it.first()
                    // Only the first element is checked, as a sample of the list; this fails early
                    // with its type named.
                    if (!canBeSaved(first)) {
                        throw IllegalStateException("${first::class} cannot be saved. By default " +
                            "only types which can be stored in the Bundle class can be saved.")
                    }
                    it.toList()
                }
            },
            restore = { it.toMutableStateList() }
        )
    ) {
        // Runs only on first composition; later elements are ignored, and restore replaces them
        // after recreation.
        elements.asList().toMutableStateList()
    }
