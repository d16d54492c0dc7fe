/*
 * Wraps a Java class as a class reference whose equality, hash code and text all derive from that
 * class alone; the module name plays no part in any of them.
 */
package kotlin.jvm.internal

public class F_2(private val jClass: Class<*>, private val moduleName: String) : j_2 {

    public override fun c(): Class<*> {
        return jClass
    }

    public override fun equals(other: Any?): Boolean {
        return other is F_2 && c() == other.c()
    }

    public override fun hashCode(): Int {
        return c().hashCode()
    }

    public override fun toString(): String {
        return c().toString() + " (Kotlin reflection is not available)"
    }
}
