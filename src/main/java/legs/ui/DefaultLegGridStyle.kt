/*
 * Supplies LegGridStyle with a compact flag that starts false and can be changed, plus fixed
 * string and color resource IDs.
 */
package legs.ui

import app.resource.ColorIds
import app.resource.StringIds

public class DefaultLegGridStyle : LegGridStyle() {

    override var isCompact: Boolean = false

    override val titleResId: Int = StringIds.leg_title

    override val subtitleResId: Int = StringIds.leg_subtitle

    override val iconResId: Int = ColorIds.leg_icon

    override val badgeResId: Int = ColorIds.leg_badge
}
