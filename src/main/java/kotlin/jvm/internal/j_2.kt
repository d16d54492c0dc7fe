package kotlin.jvm.internal

import PA.f_2

/**
 * Exposes the Java class behind an f_2 through c().
 */
public interface j_2 : f_2 {
    /** Returns the underlying Java class. */
    public fun c(): Class<*>
}
