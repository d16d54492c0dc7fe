/*
 * Drives a Compose text field inside a bare ComponentActivity under Robolectric. It checks that
 * the finished-typing callback, which runs after typing pauses, comes from the latest composition.
 * Changing the snapshot state before typing forces a recomposition, so the field holds a newer
 * lambda than the one it started with.
 */
package textfield

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import designsystem.GroupAppTheme
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A pause in typing runs the finished-typing callback the field was last composed with. */
@RunWith(RobolectricTestRunner::class)
class GroupAppTextFieldTest {

    @Test
    fun finishedTypingRunsTheLatestCallback() {
        var screen by mutableStateOf("first")
        var text by mutableStateOf(TextFieldValue("a"))
        val finished = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each composition reads screen into a fresh local, so each lambda records the screen
            // it was built for: "first" before recomposition, "second" after.
            val current = screen
            GroupAppTheme {
                GroupAppTextField(label = "Name", value = text, onValueChange = { text = it }, onFinishTyping = { finished += "$current:${text.text}" })
            }
        }
        ShadowLooper.idleMainLooper()
        screen = "second"
        // Idling lets the state change recompose before typing, so the field's callback is the
        // "second" one by the time text arrives.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Types through the first merged semantics node that offers SetText; the field's
        // onValueChange then sets text to "ab".
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("ab"))

        val deadline = System.currentTimeMillis() + 10_000
        // Stops once an entry ends with ":ab", or after ten seconds of wall time.
        while (finished.none { it.endsWith(":ab") } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // "first:ab" would mean the stale lambda ran; if nothing was recorded, last() throws
        // instead.
        assertEquals("second:ab", finished.last())
    }
}
