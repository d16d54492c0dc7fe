package app.dorvoro

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Navigation arguments of the trip assistant screen, under the keys app.navigation3's
 * EntryBundleFactoryImpl and NavigationActions.flightWithEntry write: boundId, flightId and
 * wayOfEntry are required; flightPhase (the phase code, -1 when unknown) and decisionId are optional.
 */
data class LorvaToFragmentArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry,
    val flightPhaseCode: Int = -1,
    val decisionId: String = "",
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("boundId", boundId)
        putString("flightId", flightId)
        putSerializable("wayOfEntry", wayOfEntry)
        putInt("flightPhase", flightPhaseCode)
        putString("decisionId", decisionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorvaToFragmentArgs {
            bundle.classLoader = LorvaToFragmentArgs::class.java.classLoader
            fun required(key: String): Any =
                requireNotNull(bundle.get(key)) { "Required argument \"$key\" is missing or null" }
            return LorvaToFragmentArgs(
                boundId = required("boundId") as String,
                flightId = required("flightId") as String,
                wayOfEntry = required("wayOfEntry") as FragmentWayOfEntry,
                flightPhaseCode = bundle.getInt("flightPhase", -1),
                decisionId = bundle.getString("decisionId") ?: "",
            )
        }
    }
}
