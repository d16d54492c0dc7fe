/*
 * Returns the first bound of a list; an empty list makes first() throw NoSuchElementException.
 */
package app.bounds3

import app.booking3.Bound

internal object FirstBoundSelector {
    fun selectFirstBound(boundList: List<Bound>): Bound {
        return boundList.first()
    }
}
