/*
 * Supplies the tertiary resource id from ResourceIds as a ValueSource.
 */
package app.values

import app.resources3.ResourceIds

class TertiaryValueSource : ValueSource() {
    override val resourceId: Int
        get() = ResourceIds.tertiaryResourceId
}
