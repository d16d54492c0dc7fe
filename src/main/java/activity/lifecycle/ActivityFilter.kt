/*
 * Predicate that decides which activities get lifecycle events forwarded.
 */
package activity.lifecycle

import android.app.Activity

interface ActivityFilter {

    fun accepts(activity: Activity): Boolean
}
