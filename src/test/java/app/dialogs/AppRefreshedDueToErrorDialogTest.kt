package app.dialogs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.testing.clickable
import com.ixlelia.lhgroupapp.testing.click
import com.ixlelia.lhgroupapp.testing.laidOut
import com.ixlelia.lhgroupapp.testing.texts
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From the start: an earlier run had to reset the app's data after an error (`EncryptionKeyProvider`'s fallback sets
 * the flag); this start tells the user so in the app-refreshed dialog, and its button clears the flag, so it is told once.
 */
@RunWith(RobolectricTestRunner::class)
class AppRefreshedDueToErrorDialogTest {

    @Test
    fun theStartAfterAResetTellsTheUserOnce() {
        val flags = ((ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent).flagStore
        flags.setEnabled(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val dialog = waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let(::laidOut)
            ?.takeIf { activity.getString(R.string.ids_app_refreshed_dialog_title) in texts(it) } }!!
        clickable(dialog, activity.getString(R.string.ids_missed_connection_button_cta))!!.click()
        assertTrue(waitFor { (!flags.isEnabled()).takeIf { it } } != null)
    }
}
