/*
 * Supplies the primary resource id from ResourceIds as a ValueSource.
 */
package app.values

import app.resources3.ResourceIds

class PrimaryValueSource : ValueSource() {
    override val resourceId: Int
        get() = ResourceIds.primaryResourceId
}
