/*
 * Exposes the int array iterator through a public function.
 */
package kotlin.jvm.internal

public fun a(array: IntArray): IntIterator =
    b_2(array)
