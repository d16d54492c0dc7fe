/*
 * Walks a PersistentSet in insertion order, starting from the given element and reading the next
 * element from c() of each element's map entry.
 */
package collections.persistent

import Y.a_2
import java.util.ConcurrentModificationException

open class PersistentSetIterator<E>(private var nextElement: Any?, private val map: Map<E, a_2>) :
    Iterator<E> {
    private var index = 0
    /**
     * The walk ends after map.size elements have been returned, counted by index and not by
     * checking nextElement.
     */
    override fun hasNext(): Boolean = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        checkHasNext()
        val result = nextElement
        index++
        val links = map[result as E]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($result) has changed after it was added to the persistent set.",
            )
        nextElement = links.c()

        return result
    }

    private fun checkHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }
}
