/*
 * Wraps a lambda as a LiveData Observer and implements FunctionAdapter, so two wrappers of the
 * same function are equal and can replace each other when observers are matched.
 */
package allflights

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts observe lambda to Observer<T>
class FunctionObserver<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    // Tests for equality
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Equality holds only against another Observer that is also a FunctionAdapter with an
            // equal delegate.
            this.getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * The hash is derived from the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
