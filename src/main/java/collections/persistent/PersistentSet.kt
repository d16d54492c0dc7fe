/*
 * Keeps an immutable set that iterates in the order elements were first added: each element is a
 * key of the d_2 map with an a_2 node as its value, and the first and last elements are held
 * beside the map. Adding an element updates the old last element's node through e(element) and
 * stores a_2(previous last) for the new one. Removing drops the key and rewrites the neighbour
 * nodes named by the removed node. Every change builds a new PersistentSet and leaves this one as
 * it was.
 */
package collections.persistent

import V.f_2
import X.d_2
import Y.a_2
import uA.k_2

/**
 * A persistent set that keeps insertion order by storing, for every element, links to its
 * previous and next element in the backing hash map.
 */
class PersistentSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: d_2<E, a_2>,
) : f_2<E>, k_2<E>() {

    companion object {
        /**
         * One shared empty instance, with Z.c_2.a at both ends, backs every call to empty().
         */
        private val EMPTY = PersistentSet<Any>(Z.c_2.a, Z.c_2.a, d_2.d.a())

        @Suppress("UNCHECKED_CAST")
        fun <E> empty(): f_2<E> = EMPTY as f_2<E>
    }

    override fun h(): Int = hashMap.size

    @Suppress("UNCHECKED_CAST")
    override fun contains(
        element: E,
    ): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, hashMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add_2(element: E): f_2<E> {
        // An element already present returns this same instance, so it keeps the place of its
        // first insertion.
        if (hashMap.containsKey(element)) {
            return this
        }
        if (isEmpty()) {
            val newHashMap = hashMap.v(element, a_2())
            return PersistentSet(element, element, newHashMap)
        }

        val nextLastElement = lastElement
        // The !! relies on lastElement being a key in the map whenever the set is non-empty.
        val updatedOldLastElement = hashMap[nextLastElement as E]!!.e(element)
        val hashMapWithNewSecondToLastElement = hashMap
            .v(nextLastElement, updatedOldLastElement)
        val newHashMap = hashMapWithNewSecondToLastElement.v(
            element,
            a_2(nextLastElement),
        )
        return PersistentSet(firstElement, element, newHashMap)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove_2(element: E): f_2<E> {
        // The structure of the set will be unchanged.
        val elementNode = hashMap[element]
            ?: return this

        var newHashMap = hashMap.w(element)

        // A neighbour's node is rewritten only when the matching flag is set; otherwise the
        // removed element sat at that end, and the first or last element moves to its neighbour
        // below.
        if (elementNode.b()) {
            newHashMap = newHashMap.v(
                elementNode.d() as E,
                newHashMap[elementNode.d() as E]!!.e(elementNode.c()),
            )
        }

        if (elementNode.a()) {
            newHashMap = newHashMap.v(
                elementNode.c() as E,
                newHashMap[elementNode.c() as E]!!.f(elementNode.d()),
            )
        }

        val newFirstElement =
            if (elementNode.b()) {
                firstElement
            } else {
                elementNode.c()
            }

        val newLastElement =
            if (elementNode.a()) {
                lastElement
            } else {
                elementNode.d()
            }

        return PersistentSet(newFirstElement, newLastElement, newHashMap)
    }
}
