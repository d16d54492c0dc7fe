/*
 * Keeps, per lounge, only the departure lounges whose every access value maps to HON or First
 * Class, and drops lounges left with none. Kept lounges are copies holding the narrowed list.
 */
package app.lounge

import com.ixlelia.lhgroupapp.domain.lounge.LoungeAccess
import oe.Lounge

class LoungeAccessFilter {

    fun filterHonOrFirstClass(lounges: List<Lounge>): List<Lounge> {
        val result = mutableListOf<Lounge>()

        // A null access list becomes empty and so passes. An unrecognized value maps to null,
        // which is not in the set, so it rejects the departure.
        lounges.forEach { lounge ->
            val filtered = lounge.departureLounges.filter { departure ->
                departure.access.orEmpty().all { s ->
                    s.let(LoungeAccess.Companion::fromAccessValue) in setOf(
                        LoungeAccess.HON_ACCESS, LoungeAccess.FCL_ACCESS
                    )
                }
            }
            if (filtered.isNotEmpty()) {
                result += lounge.copy(departureLounges = filtered)
            }
        }

        return result
    }
}
