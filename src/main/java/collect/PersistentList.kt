/*
 * Describes an immutable list whose modifying operations return a new PersistentList and leave the
 * receiver unchanged. Builder is a mutable list whose build call produces a persistent result.
 */
package collect

interface PersistentList<out E> : ReadOnlyList<E> {

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun minusIf(predicate: (E) -> Boolean): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun builder(): Builder<@UnsafeVariance E>

    interface Builder<E> : MutableList<E> {

        fun build(): PersistentList<E>
    }
}
