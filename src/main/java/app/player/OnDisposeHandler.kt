/*
 * Wraps a plain callback so Compose runs it when the effect is disposed.
 */
package app.player

import androidx.compose.runtime.DisposableEffectResult

class OnDisposeHandler(private val onDispose:()->Unit) : DisposableEffectResult {
    override fun dispose() {
      onDispose()
    }
}
