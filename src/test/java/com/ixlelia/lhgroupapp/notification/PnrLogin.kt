package com.ixlelia.lhgroupapp.notification

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The notification tests' way in: All flights' add booking, the PNR login of booking ABC123, until its trip is listed. */
internal object PnrLogin {

    fun logIn(activity: MainActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.search
        ShadowLooper.idleMainLooper()
        val add = activity.getString(R.string.all_flights_add_booking)
        awaitTrue { activity.findViewById<View>(R.id.allFlightsContent)?.let { v -> nodes(v).any { add in texts(it) } } == true }
        nodes(activity.findViewById(R.id.allFlightsContent)).last { SemanticsActions.OnClick in it.config && add in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val form = activity.findViewById<View>(R.id.pnrLoginProceed).rootView
        form.findViewById<EditText>(R.id.pnrLoginBookingCode).setText("ABC123")
        form.findViewById<EditText>(R.id.pnrLoginFirstName).setText("Anna")
        form.findViewById<EditText>(R.id.pnrLoginLastName).setText("Schmidt")
        form.findViewById<View>(R.id.pnrLoginProceed).performClick()
        awaitTrue { activity.findViewById<View>(R.id.allFlightsContent)?.let { v -> "FRA → JFK" in nodes(v).flatMap(::texts) } == true }
    }

    fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
