/*
 * Supplies the secondary resource id from ResourceIds as a ValueSource.
 */
package app.values

import app.resources3.ResourceIds

class SecondaryValueSource : ValueSource() {
    override val resourceId: Int
        get() = ResourceIds.secondaryResourceId
}
