/*
 * Attaches suppressed exceptions through Throwable methods that are looked up by reflection once,
 * when the nested object is first used. It also supplies a DefaultSuppressionStrategy, and both
 * members are open for subclasses to replace.
 */
package app.suppression

import app.strategy.DefaultSuppressionStrategy
import app.strategy.SuppressionStrategy
import java.lang.reflect.Method

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the lookup found nothing, the null check skips the call and the exception is not
        // recorded.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): SuppressionStrategy {
        return DefaultSuppressionStrategy()
    }

    /**
     * Caches the reflected suppression methods of [Throwable].
     */
    private object SuppressMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" &&
                    it.parameterTypes.single() == Throwable::class.java
            }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }
}
