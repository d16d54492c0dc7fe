package kotlin.jvm.internal

import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVariance

public class a0_2 : KTypeParameter {

    public companion object {
        /**
         * Renders the type parameter's name prefixed by its variance:
         * * no prefix for invariant type parameters
         * * "out " for covariant
         * * "in " for contravariant
         */
        public fun a(typeParameter: KTypeParameter): String {
            val sb = StringBuilder()
            when (typeParameter.variance) {
                // Invariant adds no prefix, so the result is the bare name.
                KVariance.INVARIANT -> {}
                KVariance.IN -> sb.append("in ")
                KVariance.OUT -> sb.append("out ")
            }
            // For example, a contravariant T renders as "in T".
            return sb.append(typeParameter.name).toString()
        }
    }
}
