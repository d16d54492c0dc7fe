/*
 * Copies a collection's elements into an object array. The reported size is only a first guess:
 * the array grows by half when the iterator yields more elements and is trimmed when it yields
 * fewer.
 */
package kotlin.jvm.internal

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

@PublishedApi
internal fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // Check if there are more elements.
            if (!iterator.hasNext()) return result
            // Grow the array by half, rounding up.
            var newSize = (i * 3 + 1).ushr(1)
            // Example: at i = 10 the array grows to (31 ushr 1) = 15. A wrapped result no larger
            // than i is capped at 2147483645 instead.
            if (newSize <= i) { // Integer overflow
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

@PublishedApi
internal fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Reuse the caller's array when it can hold size elements; otherwise make a new one with the
    // same component type.
    var result: Array<Any?> = if (size <= array.size) {
        @Suppress("UNCHECKED_CAST")
        array
    } else {
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // Check if there are more elements.
            if (!iterator.hasNext()) return result
            // Grow the array by half, rounding up.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) { // Integer overflow
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // If the elements fit the caller's array, the slot after them is set to null and that
            // array is returned; any other array is trimmed to i elements.
            if (result === array) {
                array[i] = null // null-terminate
                return array
            }
            return result.copyOf(i)
        }
    }
}
