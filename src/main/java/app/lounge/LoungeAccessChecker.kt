/*
 * Tells whether any departure lounge across the given lounges admits only HON or First Class
 * access. It flattens all departure lounges and tests each one's access values.
 */
package app.lounge

import com.ixlelia.lhgroupapp.domain.lounge.LoungeAccess
import oe.ValdaTia
import oe.Lounge

class LoungeAccessChecker {
    private fun isHonOrFirstClassOnly(lounge: ValdaTia): Boolean {
        // A null access list counts as not exclusive. An empty list, or one whose values are all
        // unrecognized, passes, because all is true on an empty list.
        val list = lounge.access ?: return false
        val accessEnums = list
            // mapNotNull - unrecognized access types are ignored
            .mapNotNull(LoungeAccess.Companion::fromAccessValue)
        return accessEnums.all { it == LoungeAccess.HON_ACCESS || it == LoungeAccess.FCL_ACCESS }
    }

    fun hasExclusiveHonOrFirstClassLounge(lounges: List<Lounge>): Boolean {
        val allDepartureLounges = lounges.flatMap(Lounge::departureLounges)

        if (allDepartureLounges.isEmpty()) return false

        return allDepartureLounges.any(::isHonOrFirstClassOnly)
    }
}
