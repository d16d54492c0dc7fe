package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * Fails when [registry] cannot save [value] (a null value is always accepted), naming the value so
 * a custom Saver can be written for it.
 */
internal fun requireCanBeSaved(registry: SaveableStateRegistry, value: Any?) {
    if (value != null && !registry.canBeSaved(value)) {
        throw IllegalArgumentException(
            "$value cannot be saved using the current SaveableStateRegistry. The default " +
                "implementation only supports types which can be stored inside the Bundle. Please " +
                "consider implementing a custom Saver for this class and pass it as a stateSaver " +
                "parameter to rememberSaveable()."
        )
    }
}
