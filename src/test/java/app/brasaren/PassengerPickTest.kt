/*
 * Runs the app under Robolectric through two activity instances. The first retrieves a booking and
 * waits for the boarding-pass shortcut. The second is started with that shortcut's last intent, as
 * a launcher tap would start it. On the opened grid screen the test finds the passenger spinner by
 * walking the view tree and checks its two rows. It then simulates a touch and a pick and reads
 * the selection back from the fragment's view model.
 */
package app.brasaren

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.core.content.pm.ShortcutManagerCompat
import app.shortcut2.ShortcutId
import boardingpass2.BoardingPassGridFragment
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.testing.addBooking
import com.ixlelia.lhgroupapp.testing.shownScreen
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * From the start: group booking GRP468 retrieved (Lisa and Tim Hahn, each with a pass for LH100 tomorrow morning), its boarding passes opened
 * by the boarding-pass shortcut; the screen offers the passenger selector with both, and Tim, picked there, becomes the
 * screen's selected passenger.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerPickTest {

    @Test
    fun pickingTheSecondPassengerSelectsHisPass() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        first.get().addBooking("GRP468", "Lisa", "Hahn")
        fun shortcut() = ShortcutManagerCompat.getDynamicShortcuts(first.get()).firstOrNull { it.id == ShortcutId.BOARDING_PASS.id }
        // On a launcher tap the last of a shortcut's intents is the one delivered; any earlier
        // ones only form the back stack.
        val tapped = waitFor { shortcut() }!!.intents.last()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // Tearing down the first activity leaves the shortcut-launched one as the only activity on
        // screen.
        first.pause().stop().destroy()
        val opened = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()

        val screen = waitFor { opened.shownScreen() as? BoardingPassGridFragment }!!
        // Takes the visible spinner with exactly two items, which are the two passengers.
        val selector = waitFor { spinners(screen.requireView()).firstOrNull { it.isShown && it.adapter?.count == 2 } }!!
        // For each row, the first non-blank text is taken as the passenger's name.
        assertEquals(listOf("Lisa Hahn", "Tim Hahn"), (0 until 2).map { selector.adapter.getView(it, null, selector).let(::texts).first { t -> t.isNotBlank() } })

        // The user's touch, then the pick of the second row.
        shadowOf(selector).onTouchListener.onTouch(selector, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Index 1 is Tim, the second row checked above.
        selector.setSelection(1)
        val picked = waitFor { screen.viewModel.getSelectedPassenger().value?.takeIf { it.selectedPassengerIndex == 1 } }
        assertTrue(picked?.passengerSelectedByBrasaRen == true)
        assertEquals(1, screen.viewModel.getSelectedPassengerIndex())
        assertTrue(texts(selector.selectedView).toString(), "Tim Hahn" in texts(selector.selectedView))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /**
     * Walks the tree depth-first, so spinners come back in child order.
     */
    private fun spinners(view: View): List<Spinner> = when (view) {
        is Spinner -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { spinners(view.getChildAt(it)) }
        else -> emptyList()
    }
}
