/*
 * Uses a minimal BaseFragment subclass whose onScreenCreated records isInitialState and the
 * "scroll" entry of screenStateBundle, then writes "12" there. The test adds it to a
 * FragmentActivity, recreates the activity and checks what the restored instance recorded.
 */
package ui.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import fragment.FragmentController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen recreated after rotation reads its saved flag and bundle in onScreenCreated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentTest {

    class Screen : BaseFragment() {
        override val layoutResId = 0
        var seen = ""

        /**
         * Sets both dependencies by hand after super: a factory that builds view models through
         * no-arg constructors, and a FragmentController that does nothing.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context)
            viewModelFactory = ViewModelProvider.NewInstanceFactory()
            framePerformanceTracker = object : FragmentController {
                override fun attachFragment(fragment: Fragment) {}
                override fun detachFragment(fragment: Fragment) {}
            }
        }

        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View = View(requireContext())

        override fun onScreenCreated(savedInstanceState: Bundle?) {
            // Reads before writing, so the first instance stores "12" and the recreated one sees
            // it, giving "false 12".
            seen = "$isInitialState ${screenStateBundle.getString("scroll")}"
            screenStateBundle.putString("scroll", "12")
        }
    }

    @Test
    fun recreatedScreenSeesItsSavedState() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment at once under the tag used below.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, Screen(), "screen").commitNow()

        // Recreation builds a new Screen instance, so seen reflects only its own onScreenCreated.
        val screen = controller.recreate().get().supportFragmentManager.findFragmentByTag("screen") as Screen

        assertEquals("false 12", screen.seen)
    }
}
