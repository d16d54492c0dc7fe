package kotlin.jvm.internal

import PA.q_2
import java.lang.reflect.Type

/**
 * Exposes the Java Type behind a q_2 through j().
 */
public interface v_2 : q_2 {
    /** Returns the underlying Java [Type]. */
    public fun j(): Type
}
