package app.typography

import android.graphics.Typeface
import androidx.compose.runtime.State

private class TypefaceResolveChain(
    resolveResult: State<Any?>,
    private val next: TypefaceResolveChain?
) {
    private val resolveResult: State<Any?>
    private val resolvedValue: Any?

    init {
        this.resolveResult = resolveResult
        // Captures the value now, so a later change can be detected by identity.
        resolvedValue = resolveResult.value
    }

    /**
     * Throws ClassCastException if the captured value is not a Typeface.
     */
    val result: Typeface
        get() = resolvedValue as Typeface

    /** True when this result or one further down the chain has changed since it was captured. */
    val needsFallback: Boolean
        get() {
            if (resolveResult.value !== resolvedValue) {
                return true
            }
            return next != null && next.needsFallback
        }
}
