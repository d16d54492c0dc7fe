package app.rotations2

import androidx.compose.runtime.Composable

/**
 * As an object, it gives every caller the same lambda instance.
 */
object ComposableSingletons {
    // Empty composable content used by the rotations screen.
    val lambda1Screen: @Composable () -> Unit = {}
}
