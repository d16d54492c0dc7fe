/*
 * Builds a Saver that stores a value as a list. Every non-null item is checked to be saveable, and
 * restore receives the stored list through an unchecked cast.
 */
package app.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
fun <Original : Any, Saveable : Any?> listSaver(
    save: SaverScope.(value: Original) -> List<Saveable>,
    restore: (value: List<Saveable>) -> Original?
): Saver<Original, Any> = Saver(
    save = {
        save(it).let { list ->
            require(list.all { item -> item == null || canBeSaved(item) }) {
                "item can't be saved"
            }
            // An empty list is stored as null, meaning nothing is saved for that value.
            if (list.isNotEmpty()) ArrayList(list) else null
        }
    },
    restore = restore as (Any) -> Original?
)
