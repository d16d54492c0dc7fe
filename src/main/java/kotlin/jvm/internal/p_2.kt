/*
 * Marks a function that exposes its arity.
 */
package kotlin.jvm.internal

public interface p_2<out R> : Function<R> {
    public val arity: Int
}
